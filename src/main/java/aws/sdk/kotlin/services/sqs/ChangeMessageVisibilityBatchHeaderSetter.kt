/*
 * Adds a form-urlencoded Content-Type header to ChangeMessageVisibilityBatch requests only when no
 * Content-Type is already present.
 */
package aws.sdk.kotlin.services.sqs

import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders

internal object ChangeMessageVisibilityBatchHeaderSetter : (MutateHeaders) -> Unit {
    override fun invoke(builder: MutateHeaders) {
        builder.setIfMissing("Content-Type", "application/x-www-form-urlencoded")
    }
}
