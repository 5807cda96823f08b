/*
 * Turns a GetQueueAttributes HTTP response into a GetQueueAttributesResponse. A non-success status
 * is handed to throwGetQueueAttributesError before the body is read. Otherwise the whole body is
 * read and passed to deserializeGetQueueAttributesOperationBody to fill the builder.
 */
package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.GetQueueAttributesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetQueueAttributesOperationDeserializer : HttpDeserialize<GetQueueAttributesResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetQueueAttributesResponse {
        if (!response.status.isSuccess()) {
            throwGetQueueAttributesError(context, response)
        }

        val builder = GetQueueAttributesResponse.Builder()

        val payload = response.body.readAll()
        // With no payload, the response is built with no fields set.
        if (payload != null) {
            deserializeGetQueueAttributesOperationBody(builder, payload)
        }

        return builder.build()
    }
}
