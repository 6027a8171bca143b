package bringintoview

import android.net.Uri
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import bounds.BoundsProvider
import channels.Producer
import coroutine.BringIntoViewHandler
*/
import covers.CoverArtLoader
import diagnostics.StartupTrace
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import flows.OperatorFlow
import flows.ProducingFlow
import flows.SourceFlow
import gestures.detectGestures
import input.PointerScope
*/
import io.ktor.client.call.body
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import links.LinkOpener
import app.billing.reflect.PerfLog
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import services.DatabaseProvider
*/
import services.HttpService
import app.fetch.isSignedIn
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import state.GestureState
*/
import sync.PrefsSyncer
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import sync.TextCache
import sync.TextKey
*/
import translation.Translator
import util.AppLogger
import app.data.BookViewModel
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

/** Brings [node] into view using the bounds from [boundsProvider]. */
internal fun bringIntoViewTask(
    node: SourceNode,
    boundsProvider: BoundsProvider,
): suspend CoroutineScope.() -> Unit = {
    BringIntoViewHandler.bringIntoView(node, boundsProvider)
}

/** Reads the line that starts at [offset] in the cached bytes for [key], or null. */
internal fun readLineTask(
    cache: TextCache,
    key: TextKey,
    offset: Int,
): suspend CoroutineScope.() -> String? = {
    val bytes = cache.contents[key] as ByteArray?
    var line: String? = null
    if (bytes != null && offset >= 0 && offset < bytes.size) {
        // end is exclusive, so the line feed is left out. With bytes "ab\ncd", offset 3 gives "cd"
        // and offset 2 gives "".
        var end = offset
        // Stop at the next line feed (10) or at the end of the data.
        while (end < bytes.size && bytes[end] != 10.toByte()) {
            end++
        }
        try {
            line = bytes.decodeToString(offset, end)
        } catch (e: Throwable) {
            // The line stays null when it cannot be decoded.
        }
    }
    line
}
*/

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
        val coverArtUrl = coverArt?.toString()?.replace("\"", "")
        PerfLog.log("loadCoverArtJpgUrls: covert art url: " + coverArtUrl, StartupTrace.LIBRIVOX_BOOK_COVER)
        coverArtUrl
    } catch (e: Exception) {
        PerfLog.log("Error in 'loadCoverArtJpgUrls'.", StartupTrace.LIBRIVOX_BOOK_COVER)
        null
    }
}

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
/** Loads all books into [books], opening the database off the main thread. */
internal fun loadBooksTask(
    viewModel: BookViewModel,
    books: Ref.ObjectRef<List<*>?>,
): suspend CoroutineScope.() -> Unit = {
    val provider = viewModel.service as DatabaseProvider
    val (database, driver) = withContext(Dispatchers.IO) { provider.open() }
    books.element = database.bookQueries.allBooks().executeAsList()
    driver.close()
}

*/
/** Translates up to 5000 characters of [text] into the selected language; null if not possible. */
internal fun translateTask(
    viewModel: BookViewModel,
    text: String,
): suspend CoroutineScope.() -> String? = task@{
    // The language is read once, so a change made during translation does not affect this call.
    val language = (viewModel.targetLanguage as StateFlow<*>).value as String?
    if (text.isBlank() || language == null || language.isBlank()) {
        return@task null
    }
    // Blank input returns before this check, so it is never logged as a sign-in failure.
    if (!(viewModel.service as PrefsSyncer).isSignedIn()) {
        PerfLog.log("User must be signed in to translate.", StartupTrace.TRANSLATION)
        return@task null
    }
    // Longer text is cut off. A 12000-character text sends only its first 5000 characters.
    val input = text.take(5000)
    try {
        (viewModel.translator as Translator).translate(input, language)
    } catch (e: Throwable) {
        // Any Throwable from the translator is logged and turned into null, so callers never see
        // the exception.
        AppLogger.log("TRANSLATE", "Failed to translate: " + e.message)
        null
    }
}

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
/** Relays the values of [source] to the collecting flow. */
internal fun <T> relayTask(source: SourceFlow<T>): suspend FlowCollector<T>.() -> Unit = {
    var received = false
    source.collect { value ->
        received = true
        emit(value)
    }
}

/** Runs gesture detection on [scope], reporting to [state]. */
internal fun gestureTask(
    scope: PointerScope,
    state: GestureState,
): suspend CoroutineScope.() -> Unit = {
    scope.detectGestures(onGesture = { state.handle(it) })
}

/** Hands [uri] to the opener's handler. */
internal fun openUriTask(
    opener: LinkOpener,
    uri: Uri,
): suspend CoroutineScope.() -> Unit = {
    opener.handler.openUri(uri)
}

/**
 * Adapts collectTo to a suspend function that takes the producer.
 */
internal fun <T> collectToTask(flow: ProducingFlow<T>): suspend (Producer<T>) -> Unit = { producer ->
    flow.collectTo(producer)
}

/**
 * Adapts flowCollect to a suspend function that takes the collector.
 */
internal fun <T> flowCollectTask(flow: OperatorFlow<T>): suspend (FlowCollector<T>) -> Unit = { collector ->
    flow.flowCollect(collector)
}

*/
internal fun <T> emitTask(downstream: FlowCollector<T>): suspend (T) -> Unit = { value ->
    downstream.emit(value)
}
