/*
 * Sets the package-level awsUserAgentMetadata as the static metadata for DeleteMessageBatch
 * user-agent config.
 */
package aws.sdk.kotlin.services.sqs

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object DeleteMessageBatchUserAgentSetter : (UserAgent.Config) -> Unit {
    override fun invoke(builder: UserAgent.Config) {
        builder.staticMetadata = awsUserAgentMetadata
    }
}
