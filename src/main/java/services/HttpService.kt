/*
 * Sends GET requests through the given Ktor client and moves full catalogue URLs onto baseUrl.
 */
package services

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

/**
 * The app's HTTP service for the public-domain catalogue's API (LibriVox): it GETs the URLs the
 * tasks build. The API's address in them can be pointed at a local server with the system
 * property fabuly.librivoxUrl.
 */
class HttpService(
    val httpClient: HttpClient,
    val baseUrl: String = System.getProperty("fabuly.librivoxUrl") ?: LIBRIVOX_API,
) {
    /**
     * Strips LIBRIVOX_API from the front and then adds baseUrl: with the default base, a full
     * catalogue URL comes out unchanged, and a URL without that prefix is appended to baseUrl as
     * it is.
     */
    suspend fun get(url: String): HttpResponse = httpClient.get(baseUrl + url.removePrefix(LIBRIVOX_API))

    companion object {
        const val LIBRIVOX_API = "https://librivox.org/api/feed/"
    }
}
