/*
 * Sets the shared awsUserAgentMetadata value as the static metadata in
 * ChangeMessageVisibilityBatch user-agent middleware config.
 */
package aws.sdk.kotlin.services.sqs

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object ChangeMessageVisibilityBatchUserAgentSetter : (UserAgent.Config) -> Unit {
    override fun invoke(builder: UserAgent.Config) {
        builder.staticMetadata = awsUserAgentMetadata
    }
}
