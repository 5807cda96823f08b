/*
 * Produces a PurgeQueueInProgress error without reading the response. throwPurgeQueueError picks
 * it for the matching code and then attaches the parsed error metadata.
 */
package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.PurgeQueueInProgress
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class PurgeQueueInProgressDeserializer : HttpDeserialize<PurgeQueueInProgress> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PurgeQueueInProgress =
        PurgeQueueInProgress { }
}
