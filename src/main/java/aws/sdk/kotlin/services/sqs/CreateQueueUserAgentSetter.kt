/*
 * Sets the shared awsUserAgentMetadata value as static metadata in CreateQueue user-agent
 * middleware config.
 */
package aws.sdk.kotlin.services.sqs

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object CreateQueueUserAgentSetter : (UserAgent.Config) -> Unit {
    override fun invoke(builder: UserAgent.Config) {
        builder.staticMetadata = awsUserAgentMetadata
    }
}
