/*
 * Checks the shared behavior of the header setters and the user-agent setters on bare builders and
 * configs. Each setter is run against a fresh request or config built inside the loop, so no state
 * carries from one setter to the next.
 */
package aws.sdk.kotlin.services.sqs

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertSame

class SettersTest {
    @Test
    fun contentTypeDefaultsToFormAndKeepsOneAlreadySet() {
        // Each header setter must add the form Content-Type to a bare request but leave an
        // existing application/json value unchanged.
        for (setter in listOf(AddPermissionHeaderSetter, ListQueuesHeaders, SetDefaultContentType)) {
            val bare = HttpRequestBuilder().also { setter(MutateHeaders(it)) }
            assertEquals("application/x-www-form-urlencoded", bare.headers["Content-Type"])
            val json = HttpRequestBuilder().apply { headers["Content-Type"] = "application/json" }
            setter(MutateHeaders(json))
            assertEquals("application/json", json.headers["Content-Type"])
        }
    }

    @Test
    fun userAgentSettersReplaceEarlierMetadata() {
        // Each user-agent setter must replace prior metadata with the module's
        // awsUserAgentMetadata, and assertSame requires the very same instance, not an equal copy.
        for (setter in listOf(AddPermissionUserAgentSetter, ListQueuesUserAgent, SetAwsUserAgentMetadata)) {
            val config = UserAgent.Config().apply { staticMetadata = AwsUserAgentMetadata("other", "9.9", "other") }
            setter(config)
            assertSame(awsUserAgentMetadata, config.staticMetadata)
        }
    }
}
