package aws.sdk.kotlin.services.sqs

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object SetAwsUserAgentMetadata : (UserAgent.Config) -> Unit {
    override fun invoke(install: UserAgent.Config) {
        // Assigns the shared awsUserAgentMetadata, replacing any static metadata set before this.
        install.staticMetadata = awsUserAgentMetadata
    }
}
