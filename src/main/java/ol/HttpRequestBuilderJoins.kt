/*
 * Wraps one ktor HttpRequestBuilder per instance, exposing its URL builder as a and setting its
 * HTTP method through b.
 */
package ol

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder

/** ktor's HttpRequestBuilder under its shrunk name: `a` is its url, `b(method)` sets its method. */
class c_2 {
    @JvmField
    val builder = HttpRequestBuilder()

    val a: URLBuilder get() = builder.url

    fun b(method: HttpMethod) {
        builder.method = method
    }
}
