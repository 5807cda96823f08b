/*
 * Produces an InvalidBatchEntryId from an HTTP response without looking at its status, headers or
 * body, so the result is whatever a builder with no fields set yields.
 */
package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.InvalidBatchEntryId
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class InvalidBatchEntryIdDeserializer : HttpDeserialize<InvalidBatchEntryId> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidBatchEntryId {
        val builder = InvalidBatchEntryId.Builder()
        return builder.build()
    }
}
