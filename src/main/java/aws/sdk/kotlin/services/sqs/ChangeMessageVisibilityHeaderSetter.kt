/*
 * Marks ChangeMessageVisibility request bodies as form-urlencoded unless a Content-Type header was
 * set earlier.
 */
package aws.sdk.kotlin.services.sqs

import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders

internal object ChangeMessageVisibilityHeaderSetter : (MutateHeaders) -> Unit {
    override fun invoke(builder: MutateHeaders) {
        builder.setIfMissing("Content-Type", "application/x-www-form-urlencoded")
    }
}
