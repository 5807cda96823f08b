/*
 * Builds an InvalidMessageContents from an HTTP response while ignoring the response entirely.
 * Each call creates a fresh builder and returns its default build, whatever the status or body
 * holds.
 */
package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.InvalidMessageContents
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class InvalidMessageContentsDeserializer : HttpDeserialize<InvalidMessageContents> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidMessageContents {
        val builder = InvalidMessageContents.Builder()
        return builder.build()
    }
}
