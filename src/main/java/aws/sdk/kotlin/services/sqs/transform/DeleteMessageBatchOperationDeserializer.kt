/*
 * Turns the HTTP response of a DeleteMessageBatch call into a DeleteMessageBatchResponse. A
 * non-success status is passed to the error handler, and a successful body is parsed into a
 * builder.
 */
package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.DeleteMessageBatchResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteMessageBatchOperationDeserializer : HttpDeserialize<DeleteMessageBatchResponse> {
     override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteMessageBatchResponse {
    if (!response.status.isSuccess()) throwDeleteMessageBatchError(context, response)

    val result = DeleteMessageBatchResponse.Builder()
    // When readAll yields null, parsing is skipped, and the returned response has no fields set.
    response.body.readAll()?.let { deserializeDeleteMessageBatchOperationBody(result, it) }
    return result.build()
   }
}
