package bringintoview

import covers.CoverArtLoader
import diagnostics.StartupTrace
import io.ktor.client.call.body
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import app.billing.reflect.PerfLog
import services.HttpService

/** Asks the LibriVox feed for the cover art URL of the book with [bookId]; null on failure. */
internal fun loadCoverArtTask(
    loader: CoverArtLoader,
    bookId: String,
): suspend CoroutineScope.() -> String? = {
    try {
        val requestUrl = "https://librivox.org/api/feed/audiobooks?id=" + bookId + "&coverart=1"
        PerfLog.log("loadCoverArtJpgUrls: requestUrl: " + requestUrl, StartupTrace.LIBRIVOX_BOOK_COVER)
        // A failed cast, a failed request or JSON that is not an object all reach the catch below
        // and yield null.
        val response = (loader.httpService as HttpService).get(requestUrl)
        val jsonElement = response.body<JsonElement>()
        PerfLog.log("loadCoverArtJpgUrls: json Element: " + jsonElement, StartupTrace.LIBRIVOX_BOOK_COVER)
        // Only the first entry of "books" is read. Any further entries are ignored.
        val coverArt = jsonElement.jsonObject["books"]
            ?.jsonArray
            ?.getOrNull(0)
            ?.jsonObject
            ?.get("coverart_jpg")
        // toString keeps the quotes of a JSON string, so they are stripped here.
        val coverArtUrl = coverArt.toString().replace("\"", "")
        PerfLog.log("loadCoverArtJpgUrls: covert art url: " + coverArtUrl, StartupTrace.LIBRIVOX_BOOK_COVER)
        coverArtUrl
    } catch (e: Exception) {
        PerfLog.log("Error in 'loadCoverArtJpgUrls'.", StartupTrace.LIBRIVOX_BOOK_COVER)
        null
    }
}

internal fun <T> emitTask(downstream: FlowCollector<T>): suspend (T) -> Unit = { value ->
    downstream.emit(value)
}
