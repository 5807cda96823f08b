// Stand-in for the runtime that the sources import: what the error paths attach to an exception.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** What an error response says: its code, message and request id. */
class ErrorDetails(val code: String?, val message: String?, val requestId: String?)

/** A copy of the response whose body is the payload already read. */
fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let { ByteArrayContent(it) } ?: HttpBody.Empty)

fun AwsServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?) {
    errorCode = errorDetails?.code
    errorMessage = errorDetails?.message
    requestId = errorDetails?.requestId ?: response.headers["x-amzn-RequestId"]
}

/** The same, in the form that ListDeadLetterSourceQueues' error path calls. */
@JvmName("setAseErrorMetadataOf")
fun setAseErrorMetadata(exception: AwsServiceException, response: HttpResponse, errorDetails: ErrorDetails?) =
    exception.setAseErrorMetadata(response, errorDetails)
