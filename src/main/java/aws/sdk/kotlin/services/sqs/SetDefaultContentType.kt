package aws.sdk.kotlin.services.sqs

import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders

// Sets the form-urlencoded content type unless the request already has one
internal object SetDefaultContentType : (MutateHeaders) -> Unit {
    /**
     * Singleton usable wherever a (MutateHeaders) -> Unit configuration block is accepted.
     */
    override fun invoke(builder: MutateHeaders) {
        builder.setIfMissing("Content-Type", "application/x-www-form-urlencoded")
    }
}
