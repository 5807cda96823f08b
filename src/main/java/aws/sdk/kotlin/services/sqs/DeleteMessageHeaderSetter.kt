/*
 * Adds a form-urlencoded Content-Type header to DeleteMessage requests unless a Content-Type is
 * already present.
 */
package aws.sdk.kotlin.services.sqs

import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders

internal object DeleteMessageHeaderSetter : (MutateHeaders) -> Unit {
    override fun invoke(builder: MutateHeaders) {
        builder.setIfMissing("Content-Type", "application/x-www-form-urlencoded")
    }
}
