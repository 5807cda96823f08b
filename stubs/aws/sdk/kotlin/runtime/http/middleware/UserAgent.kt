// Stand-in for the runtime that the sources import: the user-agent step's settings.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata

object UserAgent {
    class Config {
        var staticMetadata: AwsUserAgentMetadata? = null
    }
}
