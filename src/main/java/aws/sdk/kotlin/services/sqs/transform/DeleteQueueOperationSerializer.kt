/*
 * Builds the HTTP request for a DeleteQueue call. serialize sets a POST to path "/", fills the
 * body with form-URL-encoded bytes from serializeDeleteQueueOperationBody, and adds a form
 * Content-Type. The body function describes the request as a struct with Action and Version query
 * literals and an optional QueueUrl field, then writes it with FormUrlSerializer.
 */
package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.DeleteQueueRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class DeleteQueueOperationSerializer : HttpSerialize<DeleteQueueRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteQueueRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        builder.body = ByteArrayContent(serializeDeleteQueueOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type header already on the builder in place.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}

private fun serializeDeleteQueueOperationBody(context: ExecutionContext, input: DeleteQueueRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // The field and object descriptors are rebuilt on every call; the object descriptor lists
    // QueueUrl as its only field.
    val QUEUEURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("QueueUrl"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DeleteQueueRequest"))
        trait(QueryLiteral("Action", "DeleteQueue"))
        trait(QueryLiteral("Version", "2012-11-05"))

        field(QUEUEURL_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null queueUrl leaves the field out of the form entirely rather than writing it empty.
        input.queueUrl?.let { field(QUEUEURL_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
