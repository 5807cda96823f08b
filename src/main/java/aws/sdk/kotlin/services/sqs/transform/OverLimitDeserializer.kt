/*
 * Builds an OverLimit error value without reading the response, so the result carries nothing from
 * the payload.
 */
package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.OverLimit
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class OverLimitDeserializer : HttpDeserialize<OverLimit> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): OverLimit =
        OverLimit { }
}
