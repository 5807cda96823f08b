/*
 * Sets the package-level awsUserAgentMetadata as the static metadata for GetQueueUrl user-agent
 * middleware.
 */
package aws.sdk.kotlin.services.sqs

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object GetQueueUrlUserAgentSetter : (UserAgent.Config) -> Unit {
    override fun invoke(builder: UserAgent.Config) {
        builder.staticMetadata = awsUserAgentMetadata
    }
}
