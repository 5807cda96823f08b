/*
 * Builds the form-URL-encoded request body for the SQS UntagQueue call from an UntagQueueRequest.
 * Each call creates the field descriptors and an object descriptor carrying fixed Action and
 * Version literals. serializeStruct then writes each member that is present, and the serializer's
 * bytes are returned.
 */
package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.UntagQueueRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlFlattened
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral

internal fun serializeUntagQueueOperationBody(context: ExecutionContext, input: UntagQueueRequest): ByteArray {
    val serializer = FormUrlSerializer()
    
    val QUEUEURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("QueueUrl"))
    // FormUrlFlattened marks the list as flattened, so each key is written under the TagKey name
    // itself rather than under a nested member name.
    val TAGKEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("TagKey"), FormUrlFlattened)
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("UntagQueueRequest"))
        trait(QueryLiteral("Action", "UntagQueue"))
        trait(QueryLiteral("Version", "2012-11-05"))
        field(QUEUEURL_DESCRIPTOR)
        field(TAGKEYS_DESCRIPTOR)
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A null member is skipped entirely, so a request without a queueUrl sends no QueueUrl
            // entry.
            input.queueUrl?.let { field(QUEUEURL_DESCRIPTOR, it) }
            input.tagKeys?.let { list -> 
        listField(TAGKEYS_DESCRIPTOR) {
            // The keys are written as strings, in the list's own order.
            for(el0 in list) {
                serializeString(el0)
            }
        }
    }
            
    }
    
    return serializer.toByteArray()
}
