/*
 * Produces an EmptyBatchRequest without reading the response. Status, headers and body are all
 * ignored, and a builder with no fields set is built.
 */
package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.EmptyBatchRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class EmptyBatchRequestDeserializer : HttpDeserialize<EmptyBatchRequest> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): EmptyBatchRequest {
        val builder = EmptyBatchRequest.Builder()
        return builder.build()
    }
}
