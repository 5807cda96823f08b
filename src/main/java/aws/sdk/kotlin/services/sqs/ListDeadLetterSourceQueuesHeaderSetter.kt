/*
 * Adds a form-urlencoded Content-Type header to ListDeadLetterSourceQueues requests unless a
 * Content-Type header is already present.
 */
package aws.sdk.kotlin.services.sqs

import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders

internal object ListDeadLetterSourceQueuesHeaderSetter : (MutateHeaders) -> Unit {
    override fun invoke(builder: MutateHeaders) {
        builder.setIfMissing("Content-Type", "application/x-www-form-urlencoded")
    }
}
