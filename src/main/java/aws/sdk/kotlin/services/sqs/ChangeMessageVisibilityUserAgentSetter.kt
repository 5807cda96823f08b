/*
 * Sets the package-level awsUserAgentMetadata as the static metadata for ChangeMessageVisibility
 * user-agent config.
 */
package aws.sdk.kotlin.services.sqs

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object ChangeMessageVisibilityUserAgentSetter : (UserAgent.Config) -> Unit {
    override fun invoke(builder: UserAgent.Config) {
        builder.staticMetadata = awsUserAgentMetadata
    }
}
