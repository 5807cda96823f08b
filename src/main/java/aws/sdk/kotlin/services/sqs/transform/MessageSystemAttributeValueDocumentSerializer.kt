/*
 * Serializes a MessageSystemAttributeValue as a form-URL struct named MessageSystemAttributeValue.
 * It first builds one descriptor per member, then writes only the members that are non-null.
 * Binary values, and each element of the binary list, are Base64-encoded and sent as strings.
 */
package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.MessageSystemAttributeValue
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlFlattened
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.util.encodeBase64String

fun serializeMessageSystemAttributeValueDocument(serializer: Serializer, input: MessageSystemAttributeValue) {
    // These descriptors are local, so they are rebuilt on every call. Their serial names are the
    // wire keys, and both list descriptors carry FormUrlFlattened.
    val BINARYLISTVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("BinaryListValue"), FormUrlFlattened)
    val BINARYVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, FormUrlSerialName("BinaryValue"))
    val DATATYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("DataType"))
    val STRINGLISTVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("StringListValue"), FormUrlFlattened)
    val STRINGVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("StringValue"))
    // The object descriptor registers all five fields. The write order below (StringValue,
    // BinaryValue, StringListValue, BinaryListValue, DataType) does not follow this registration
    // order.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("MessageSystemAttributeValue"))
        field(BINARYLISTVALUES_DESCRIPTOR)
        field(BINARYVALUE_DESCRIPTOR)
        field(DATATYPE_DESCRIPTOR)
        field(STRINGLISTVALUES_DESCRIPTOR)
        field(STRINGVALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each member is written only when it is non-null, so an absent member produces no key at
        // all.
        if (input.stringValue != null) {
            field(STRINGVALUE_DESCRIPTOR, input.stringValue)
        }
        if (input.binaryValue != null) {
            // The blob is sent as Base64 text, not as raw bytes.
            field(BINARYVALUE_DESCRIPTOR, input.binaryValue.encodeBase64String())
        }
        if (input.stringListValues != null) {
            listField(STRINGLISTVALUES_DESCRIPTOR) {
                for (el0 in input.stringListValues) {
                    serializeString(el0)
                }
            }
        }
        if (input.binaryListValues != null) {
            listField(BINARYLISTVALUES_DESCRIPTOR) {
                for (el0 in input.binaryListValues) {
                    // Each binary element is Base64-encoded on its own and written as a string
                    // list element.
                    serializeString(el0.encodeBase64String())
                }
            }
        }
        if (input.dataType != null) {
            field(DATATYPE_DESCRIPTOR, input.dataType)
        }
    }
}
