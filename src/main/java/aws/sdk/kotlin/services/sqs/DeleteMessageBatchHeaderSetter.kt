/*
 * Gives DeleteMessageBatch requests a form-urlencoded Content-Type header when none has been set
 * yet.
 */
package aws.sdk.kotlin.services.sqs

import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders

internal object DeleteMessageBatchHeaderSetter : (MutateHeaders) -> Unit {
    override fun invoke(builder: MutateHeaders) {
        builder.setIfMissing("Content-Type", "application/x-www-form-urlencoded")
    }
}
