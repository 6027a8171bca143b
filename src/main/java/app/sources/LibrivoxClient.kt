package app.sources

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse

/**
 * The client of the public-domain catalogue's API (LibriVox). Its base URL can be pointed at a
 * local server with the system property fabuly.librivoxUrl.
 */
class LibrivoxClient(
    val httpClient: HttpClient,
    val baseUrl: String = System.getProperty("fabuly.librivoxUrl") ?: "https://librivox.org/api/feed/",
) {
    /** GETs [path] below the API's base URL with the query [parameters]. */
    suspend fun get(path: String, vararg parameters: Pair<String, Any?>): HttpResponse =
        httpClient.get(baseUrl + path) { parameters.forEach { (name, value) -> parameter(name, value) } }
}
