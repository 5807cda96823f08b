/*
 * Converts a failed PurgeQueue response into a thrown exception. It reads the body once and parses
 * it as an XML error. Known error codes map to specific exception types, and any other code gets a
 * generic SqsException. Response metadata is attached on every path before the throw.
 */
@file:JvmName("PurgeQueueOperationDeserializerKt")

package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.sqs.model.SqsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwPurgeQueueError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream is consumed here, so every later step uses wrappedResponse, which is built
    // from this payload.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    // A null payload fails checkNotNull, and that failure lands in the catch together with any
    // parse error. Either way the caller gets an SqsException with no error details.
    val errorDetails = try {
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (e: Exception) {
        throw SqsException("Failed to parse response as 'awsQuery' error", e)
            .apply { setAseErrorMetadata(wrappedResponse, null) }
    }

    // For example, code "AWS.SimpleQueueService.NonExistentQueue" goes to
    // QueueDoesNotExistDeserializer. Any other code, or a null code, gives a generic SqsException
    // carrying the parsed message.
    val ex = when (errorDetails.code) {
        "AWS.SimpleQueueService.PurgeQueueInProgress" -> PurgeQueueInProgressDeserializer()
            .deserialize(context, wrappedResponse)
        "AWS.SimpleQueueService.NonExistentQueue" -> QueueDoesNotExistDeserializer()
            .deserialize(context, wrappedResponse)
        else -> SqsException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
