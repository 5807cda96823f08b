// Stand-in for the runtime that the sources import: the metadata that a User-Agent header is
// rendered from.
package aws.sdk.kotlin.runtime.http

class AwsUserAgentMetadata(val clientName: String, val clientVersion: String, val serviceName: String) {
    val userAgent: String
        get() = "$clientName/$clientVersion api/$serviceName/$clientVersion " +
            "os/${System.getProperty("os.name")} lang/kotlin/${KotlinVersion.CURRENT}"
}
