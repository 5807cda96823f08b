/*
 * Deserializes a ListDeadLetterSourceQueues HTTP response: a non-success status is handed to
 * throwListDeadLetterSourceQueuesError, which always throws, and a successful body is parsed into
 * a response builder.
 */
package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.ListDeadLetterSourceQueuesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ListDeadLetterSourceQueuesOperationDeserializer : HttpDeserialize<ListDeadLetterSourceQueuesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListDeadLetterSourceQueuesResponse {
        if (!response.status.isSuccess()) throwListDeadLetterSourceQueuesError(context, response)

        val builder = ListDeadLetterSourceQueuesResponse.Builder()

        // When readAll yields null, the builder stays untouched and the response carries only its
        // defaults; otherwise the body fills nextToken and queueUrls.
        response.body.readAll()?.let { deserializeListDeadLetterSourceQueuesOperationBody(builder, it) }
        return builder.build()
    }
}
