/*
 * Turns a PurgeQueue HTTP response into a result. A non-success status goes to
 * throwPurgeQueueError, which always throws; a success yields an empty PurgeQueueResponse without
 * reading the body.
 */
package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.PurgeQueueResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class PurgeQueueOperationDeserializer : HttpDeserialize<PurgeQueueResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PurgeQueueResponse {
        if (!response.status.isSuccess()) throwPurgeQueueError(context, response)
        return PurgeQueueResponse { }
    }
}
