/*
 * Maps any HTTP response to an InvalidIdFormat built from an untouched builder; neither the body
 * nor the status is read, so no response data reaches the value.
 */
package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.InvalidIdFormat
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class InvalidIdFormatDeserializer : HttpDeserialize<InvalidIdFormat> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidIdFormat {
        val builder = InvalidIdFormat.Builder()
        return builder.build()
    }
}
