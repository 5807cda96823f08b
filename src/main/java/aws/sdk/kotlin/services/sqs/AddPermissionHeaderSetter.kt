/*
 * Gives AddPermission requests a form-urlencoded Content-Type header, leaving any Content-Type
 * already set in place.
 */
package aws.sdk.kotlin.services.sqs

import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders

internal object AddPermissionHeaderSetter : (MutateHeaders) -> Unit {
    override fun invoke(builder: MutateHeaders) {
        builder.setIfMissing("Content-Type", "application/x-www-form-urlencoded")
    }
}
