/*
 * Fetches and decodes a JSON document with retries, returning null instead of throwing on a bad
 * URL or when every attempt fails.
 */
package app.bookdata

import app.context.AppContexts
import app.diagnostics.StartupTrace
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url
import io.ktor.http.isSuccess
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

/**
 * Fetches the JSON at [url] through [fetch] and decodes it as [T], with FetchConfig's retries;
 * null when the url is invalid or every attempt fails.
 */
suspend inline fun <reified T : Any> BytesFetcher.fetchDeser(
    url: String,
    fetch: suspend (Url) -> HttpResponse,
): T? {
    // An unparsable URL is logged and gives null at once, with no attempt made.
    val request = try {
        Url(url.trim())
    } catch (e: Exception) {
        AppContexts.warn("Invalid url: $url", StartupTrace.CONNECTIVITY)
        return null
    }
    repeat(FetchConfig.maxAttempts) {
        try {
            val response = fetch(request)
            // A non-success status is not decoded; it falls through to the delay and is retried
            // like an exception.
            if (response.status.isSuccess()) return response.body<T>()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller stops the retries; the broad catch below
            // would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            AppContexts.warn("Error fetching json for url: $url", StartupTrace.CONNECTIVITY)
        }
        delay(FetchConfig.retryDelay)
    }
    AppContexts.warn("Giving up fetching json for url: $url", StartupTrace.CONNECTIVITY)
    return null
}
