package aws.sdk.kotlin.services.sqs.model

import aws.sdk.kotlin.runtime.AwsServiceException

/** Base of every error that the service reports; the error types below extend it. */
open class SqsException : AwsServiceException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
