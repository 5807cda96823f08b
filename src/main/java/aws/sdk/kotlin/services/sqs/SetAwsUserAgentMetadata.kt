/*
 * Configures user-agent middleware by setting its static metadata to awsUserAgentMetadata.
 */
package aws.sdk.kotlin.services.sqs

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object SetAwsUserAgentMetadata : (UserAgent.Config) -> Unit {
    override fun invoke(builder: UserAgent.Config) {
        // Assignment replaces any static metadata already on this config.
        builder.staticMetadata = awsUserAgentMetadata
    }
}
