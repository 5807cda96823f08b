// Stand-in for the runtime that the sources import: HTTP bodies, methods, status codes and headers.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import java.util.TreeMap

abstract class HttpBody {
    object Empty : HttpBody()
}

/** The whole body, or null for an empty one. */
fun HttpBody.readAll(): ByteArray? = (this as? ByteArrayContent)?.bytes

enum class HttpMethod { GET, POST }

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Header names match whatever their case, as HTTP has them. */
class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    operator fun get(name: String): String? = values[name]

    operator fun set(name: String, value: String) {
        values[name] = value
    }

    fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}
