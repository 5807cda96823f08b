// Stand-in for the runtime that the sources import: the header step, working on one request.
package aws.smithy.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

class MutateHeaders(private val request: HttpRequestBuilder) {
    fun setIfMissing(name: String, value: String) {
        request.headers.setMissing(name, value)
    }
}
