@file:OptIn(kotlin.time.ExperimentalTime::class)

package dataInit

import app.coroutine.LocalStore
import app.coroutine.PlayerSettings
import app.coroutine.PurchaseUpdateListener
import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.measurement.Logger
import app.parser.StateList
*/
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.google.firebase.analytics.FirebaseAnalytics
import compose.trace.ScopedProvider
import ed.LogCategory
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import f3.Callable2
*/
import hj.BillingManager
import i1.AnalyticsTracker
import im.CacheStore
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import io.ktor.serialization.kotlinx.serializerForTypeInfo
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import j2.FocusHandle
*/
import jd.bookRoute
import app.navigation.AppNavigator
import kotlinx.coroutines.CoroutineScope
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.io.Buffer
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import kotlinx.io.readByteArray
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import app.playback.Collector
import app.playback.Source
import app.theme.FontType
*/
import kotlin.time.Clock
import oh.CacheIndex
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import q1.ComposeStateHolder
import q1.IntStateHolder
*/
import androidx.media3.common.Player
import q8.setMediaItems
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import rj.elementTypeInfo
import app.session.BackStackEntry
import search.SearchState
import t8.ProgressStore
*/
import app.billing.reflect.StartupLog
import app.fetch.ReaderViewModel
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.account.BookStorage
import app.account.PartOfSpeech
import app.account.SynsetEntry
import app.account.WordNetDictionary
import y0.Cursor2
import y2.StateSource
*/
import yi.Registry
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import z0.ModelRequest
import z0.RequestJob
*/
import app.flow3.BillingRepository

class SuspendWork(
    private val state: Int,
    private val receiver: Any?,
    private val arg1: Any?,
    private val arg2: Any?
) : suspend (Any?) -> Any? {

    constructor(state: Int, arg1: Any?, arg2: Any?) : this(state, null, arg1, arg2)

    // The form that app/screen/PlayerBody builds (R8's lambda constructor: captures, continuation, kind).
    constructor(receiver: Any?, arg1: Any?, arg2: Any?, continuation: Any?, state: Int) : this(state, receiver, arg1, arg2)

    // Cases 0, 2 and the default case work on the value they are invoked with; the others use the captured receiver.
    override suspend fun invoke(input: Any?): Any? = when (state) {
        0 -> runCase0(input)
        1 -> runCase1()
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        2 -> runCase2(input as CoroutineScope)
        3 -> runCase3()
*/
        4 -> runCase4()
        5 -> runCase5()
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        6 -> runCase6()
        7 -> runCase7()
        8 -> runCase8()
        9 -> runCase9()
        10 -> runCase10()
        else -> runDefault(input as CoroutineScope)
*/
        // The other kinds are in this file's comment blocks, out of the build (README).
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    private fun runCase0(preferences: Any?) {
        (preferences as MutablePreferences)[arg1 as Preferences.Key<Long?>] = arg2 as Long?
    }

    private fun runCase1() {
        val player = receiver as Player
        val list = arg1 as ArrayList<*>
        val params = arg2 as PlayerSettings
        player.setMediaItems(
            list,
            params.mediaItemIndex,
            params.positionMillis
        )
        player.setPlaybackSpeed(params.playbackSpeed)
        player.prepare()
        player.play()
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    private fun runCase2(scope: CoroutineScope): Job {
        val source = arg1 as Source
        val cursor = arg2 as Cursor2
        // All four collectors are started on the same scope; only the job of the last one is
        // returned.
        scope.launch(block = Collector(source, cursor, 1))
        scope.launch(block = Collector(source, cursor, 2))
        scope.launch(block = Collector(source, cursor, 3))
        return scope.launch(block = Collector(source, cursor, 4))
    }

    @Suppress("UNCHECKED_CAST")
    private fun runCase3() {
        val fonts = receiver as List<FontType>
        val size = fonts.size
        val selected = arg2 as IntStateHolder
        // The index is checked against both ends so an unset or stale selection, such as -1 or a
        // value beyond a shortened list, never reaches the lookup.
        val index = (selected.getValue() as Number).toInt()
        if (index >= 0) {
            if (index < size) {
                val onSelect = arg1 as (String) -> Unit
                val font = fonts[(selected.getValue() as Number).toInt()]
                onSelect(font.name)
            }
        }
    }

*/

    private fun runCase4() {
        val bookId = receiver as String?
        if (bookId != null) {
            val viewModel = arg1 as ReaderViewModel
            // Navigates only when the book changes, so a repeated call with the same id does not
            // push the route again.
            if (viewModel.currentBookId != bookId) {
                viewModel.currentBookId = bookId
                (arg2 as AppNavigator).navigate(bookRoute(bookId), "do_not_share")
            }
        }
    }

    private fun runCase5(): Any {
        val category = LogCategory.STARTUP
        StartupLog.log("In ViewModelScope.launch in AppViewModel", category)
        val context = receiver as Context
        val localStore = LocalStore(context, 0)
        val path = context.filesDir.path
        StartupLog.log("In ViewModelScope.launch in AppViewModel (2)", category)
        val analytics = arg1 as FirebaseAnalytics
        val tracker = AnalyticsTracker(analytics)
        StartupLog.log("In ViewModelScope.launch in AppViewModel (3)", category)
        val registry = Registry(5)
        StartupLog.log("In ViewModelScope.launch in AppViewModel (3a)", category)
        StartupLog.log("In ViewModelScope.launch in AppViewModel (3b)", category)
        val cacheStore = CacheStore(16)
        StartupLog.log("In ViewModelScope.launch in AppViewModel (3c)", category)
        val cacheIndex = CacheIndex(16)
        val appScope = arg2 as CoroutineScope
        val billingManager = BillingManager()
        // The scope is set before the purchase listener and billing client are built around this
        // manager.
        billingManager.scope = appScope
        val listener = PurchaseUpdateListener(billingManager, 0)
        val billingClient = BillingClient.newBuilder(context)
            .setListener(listener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingManager.billingRepository = BillingRepository(context, billingClient)
        StartupLog.log("In ViewModelScope.launch in AppViewModel (4)", category)
        val clock = Clock.System
        // The timing covers only the view model construction; the objects built above are outside
        // it.
        val start = clock.now().toEpochMilliseconds()
        val provider = ScopedProvider(context, appScope, 29)
        val viewModel = ReaderViewModel(
            path,
            localStore,
            provider,
            tracker,
            billingManager,
            cacheStore,
            registry,
            cacheIndex,
            appScope
        )
        StartupLog.log(
            "Time for the datalayer initialization (ms): " + (clock.now().toEpochMilliseconds() - start),
            category
        )
        return viewModel
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    private fun runCase6() {
        val state = (receiver as ComposeStateHolder).getValue() as SearchState
        if (state.isSearchExpanded) {
            (arg1 as FocusHandle).request()
            val callback = arg2 as Callable2?
            if (callback != null) {
                callback.call()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun runCase7() {
        val values = (receiver as ComposeStateHolder).getValue() as Set<BackStackEntry>
        val store = arg1 as ProgressStore
        val keep = arg2 as StateList
        for (entry in values) {
            // An entry is marked complete only when it is neither on the current back stack nor in
            // the keep list.
            if (!(store.state().backStack.flow.getValue() as List<*>).contains(entry) && !keep.contains(entry)) {
                store.state().markComplete(entry)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun runCase8(): HashMap<Int, SynsetEntry> {
        val key = arg2 as PartOfSpeech
        val dictionary = arg1 as WordNetDictionary
        // Duplicate ids collapse into one wanted entry; the set shrinks as ids are found, which is
        // how the scan knows when to stop early.
        val set = (receiver as List<Int>).toMutableSet()
        val map = HashMap<Int, SynsetEntry>(set.size)
        // With no ids requested the file is never opened and an empty map is returned.
        if (set.isNotEmpty()) {
            val path = dictionary.resolvePath("data.".plus(dictionary.fileSuffix(key)))
            try {
                SystemFileSystem.source(Path(path)).use { source ->
                    val chunk = Buffer()
                    val line = Buffer()
                    // Reads the file in chunks and hands every complete line to processLine until all ids are found.
                    reading@ while (true) {
                        // Refills only when the chunk is drained; a read of zero or less means end
                        // of file, so a last line with no trailing newline is still processed
                        // before stopping.
                        if (chunk.size == 0L && source.readAtMostTo(chunk, 65536L) <= 0L) {
                            if (line.size > 0L) {
                                processLine(line, set, dictionary, map)
                            }
                            break
                        }
                        while (chunk.size > 0L) {
                            val readByte = chunk.readByte()
                            // A newline ends a line and a carriage return is dropped, so both LF
                            // and CRLF files yield the same line text.
                            if (readByte == 10.toByte()) {
                                // Stops reading the rest of the file once processLine reports that
                                // no wanted ids remain.
                                if (!processLine(line, set, dictionary, map)) {
                                    break@reading
                                }
                            } else if (readByte != 13.toByte()) {
                                line.writeByte(readByte)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                val message = e.message
                Logger.warn("DICTIONARY", "[LM] readEntriesFromDisk($key) stream failed: $message")
            }
        }
        return map
    }

    private fun runCase9(): Boolean {
        val name = arg1 as String
        val bytes = receiver as ByteArray?
        if (bytes == null) {
            Logger.error("RemoteBookStore", "Book download failed for book $name: Book data is null.")
            return false
        }
        return try {
            // use closes the sink even when the write throws, and the exception is then turned
            // into a false result.
            SystemFileSystem.sink(Path((arg2 as BookStorage).bookFilePath(name))).use { sink ->
                val buffer = Buffer()
                buffer.write(bytes, 0, bytes.size)
                sink.write(buffer, buffer.size)
            }
            true
        } catch (e: Exception) {
            val message = e.message
            Logger.error("SystemFileSystem", "Error writing book $name to file: $message")
            false
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    private fun runCase10(): Sequence<Any?> {
        val channel = receiver as ByteReadChannel
        val inputStream = channel.toInputStream()
        val elementType = (arg1 as TypeInfo).elementTypeInfo()
        val json = arg2 as Json
        val serializer = json.serializersModule.serializerForTypeInfo(elementType)
        // Elements are decoded lazily from the stream as the sequence is iterated, using the
        // element type rather than the collection type.
        return json.decodeToSequence(inputStream, serializer)
    }

    private fun runDefault(scope: CoroutineScope): Job {
        val source = arg1 as StateSource
        val request = arg2 as ModelRequest
        // Both request jobs start at once on the caller's scope; only the second job is returned.
        scope.launch(start = CoroutineStart.DEFAULT, block = RequestJob(source, request, 1))
        return scope.launch(start = CoroutineStart.DEFAULT, block = RequestJob(source, request, 2))
    }

    companion object {
        /**
         * Parses one buffered line and stores its entry when the leading id is still wanted.
         * Returns false once every wanted id has been found.
         */
        @JvmStatic
        fun processLine(
            line: Buffer,
            remaining: MutableSet<Int>,
            dictionary: WordNetDictionary,
            map: HashMap<Int, SynsetEntry>
        ): Boolean {
            if (line.size != 0L) {
                val text = try {
                    // Reading the bytes also empties the buffer, so the next line starts from an
                    // empty buffer.
                    line.readByteArray().decodeToString()
                } catch (e: Throwable) {
                    // A line that cannot be decoded is skipped, and reading goes on.
                    return true
                }
                // The id is the text before the first space; a line that starts with a space or
                // has none is skipped.
                val space = text.indexOf(' ')
                if (space > 0) {
                    val head = text.substring(0, space)
                    val id = head.toIntOrNull()
                    // remove returns true only for an id still wanted, so a repeated id later in
                    // the file is not parsed again.
                    if (id != null && remaining.remove(id)) {
                        val entry = dictionary.parseEntry(text)
                        // An id whose entry fails to parse is still counted as found and simply
                        // left out of the map.
                        if (entry != null) {
                            map[id] = entry
                        }
                        if (remaining.isEmpty()) {
                            return false
                        }
                    }
                }
            }
            return true
        }
    }
*/
}
