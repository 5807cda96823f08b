/*
 * Sets the package-level awsUserAgentMetadata as the static metadata for AddPermission user-agent
 * middleware.
 */
package aws.sdk.kotlin.services.sqs

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object AddPermissionUserAgentSetter : (UserAgent.Config) -> Unit {
    override fun invoke(builder: UserAgent.Config) {
        builder.staticMetadata = awsUserAgentMetadata
    }
}
