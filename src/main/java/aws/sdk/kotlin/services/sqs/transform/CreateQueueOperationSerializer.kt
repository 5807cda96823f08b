/*
 * Builds the form-URL-encoded body of a CreateQueue request. It first describes each request
 * field, plus the request-level Action and Version literals, with descriptors. It then walks the
 * request and writes only the fields that are not null, and returns the encoded bytes.
 */
package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.CreateQueueRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlFlattened
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlMapName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateQueueOperationBody(context: ExecutionContext, input: CreateQueueRequest): ByteArray {
     val serializer = FormUrlSerializer()
     // Attribute entries are written flattened under the name Attribute, with each key labelled
     // Name and each value labelled Value; tags use the same layout but label keys Key.
     val attributesDescriptor = SdkFieldDescriptor(SerialKind.Map, FormUrlSerialName("Attribute"), FormUrlFlattened, FormUrlMapName("Name", "Value"))
    val queueNameDescriptor = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("QueueName"))
    val tagsDescriptor = SdkFieldDescriptor(SerialKind.Map, FormUrlSerialName("Tag"), FormUrlFlattened, FormUrlMapName("Key", "Value"))
    // The Action and Version literals sit on the object descriptor, so they belong to every body
    // this function produces, whatever the input holds.
    val objDescriptor = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("CreateQueueRequest"))
        trait(QueryLiteral("Action", "CreateQueue"))
        trait(QueryLiteral("Version", "2012-11-05"))
        field(attributesDescriptor)
        field(queueNameDescriptor)
        field(tagsDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // A null map writes nothing, while an empty map still opens the map field with zero
        // entries.
        input.attributes?.let {
            mapField(attributesDescriptor) {
                for ((key, value) in it) {
                    entry(key, value)
                }
            }
        }
        input.queueName?.let { field(queueNameDescriptor, it) }
        input.tags?.let {
            mapField(tagsDescriptor) {
                for ((key, value) in it) {
                    entry(key, value)
                }
            }
        }
    }
   return serializer.toByteArray()
}
