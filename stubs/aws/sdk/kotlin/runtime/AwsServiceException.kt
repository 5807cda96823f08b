// Stand-in for the runtime that the sources import: the base of the service's error types.
package aws.sdk.kotlin.runtime

open class AwsServiceException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    /** The service's error code, such as `AWS.SimpleQueueService.NonExistentQueue`. */
    var errorCode: String? = null
        internal set

    /** The message that the service sent with the error. */
    var errorMessage: String? = null
        internal set

    var requestId: String? = null
        internal set

    override val message: String?
        get() = super.message ?: errorMessage
}
