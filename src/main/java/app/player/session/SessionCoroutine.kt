package app.player.session

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import app.androidauto.AndroidAutoBrowser
import bookmodels.BookIdId
import bookmodels.BookIdLibrivoxId
import controls.ApplyPlayerSettingsBlock
import app.account.PlaybackStarter
import ids.BookIdFactory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.coroutine.withContext
import listening.ListeningStateHelper
import app.billing.reflect.PerfLog
import media.MediaItemBuilder
import app.coroutine.PlayerSettings
import player.PreparePlayerBlock
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
   Kind 0's loader block (player.TaskLoadBlock) exists nowhere.
import player.TaskLoadBlock
*/
import app.fetch.ReaderViewModel
import app.book.ui.analytics
import tasks.TaskRequest
import tracing.StartupTrace

/**
 * One suspend lambda type serving four bodies; kind selects which one, and each constructor fills
 * only the fields its body casts back.
 */
class SessionCoroutine private constructor(
    val kind: Int,
    val first: Any? = null,
    val second: Any? = null,
    val source: Any? = null,
    val scope: Any? = null,
    val payload: Any? = null,
    val secondary: Any? = null,
    val extra: Any? = null,
) : suspend (Any?) -> Any? {

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
   Kinds 0-2: a task loader (TaskLoader, TaskLoadBlock), Compose's mutator internals and Firebase
   Sessions' event publisher under R8 names: they exist nowhere and nothing calls them.
    constructor(request: TaskRequest, key: Any?, loader: TaskLoader) :
        this(0, source = request, payload = key, extra = loader)

*/
    constructor(mediaItems: List<MediaItem>, browser: AndroidAutoBrowser, session: MediaSession) :
        this(3, payload = mediaItems, secondary = browser, extra = session)

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
   Kinds 2 and 1 (see above).
    constructor(
        mutex: k0.m1_2,
        state: q1.b1_2,
        target: i0.c_2,
        callback: (Any?) -> Any?,
        coroutineScope: CoroutineScope,
        firstHolder: q1.v0_2,
        secondHolder: q1.v0_2,
    ) : this(
        2,
        first = mutex,
        second = state,
        source = target,
        scope = callback,
        payload = coroutineScope,
        secondary = firstHolder,
        extra = secondHolder,
    )

    constructor(publisher: lj.r0_2, sessionDetails: lj.m0_2) :
        this(1, secondary = publisher, extra = sessionDetails)

*/
    /**
     * The receiver is only used for kinds 0 and 2, where it must be a CoroutineScope or a yp.g_2
     * respectively.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
   Kinds 0-2 (see above).
            0 -> runTaskRequest(receiver as CoroutineScope)
            1 -> runSessionStart()
            2 -> runStartCollector(receiver as yp.g_2)
*/
            else -> runMediaItemSetup()
        }
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
   Kinds 0-2's bodies (see above).
    /**
     * Concurrent callers with the same key share one Deferred, so the loader runs at most once per
     * key while that result is live. A cancelled entry is replaced rather than awaited, because
     * awaiting it would throw CancellationException.
     */
    private suspend fun runTaskRequest(coroutineScope: CoroutineScope): Any? {
        val request = source as TaskRequest
        val key = payload
        val loader = extra as TaskLoader
        // Reuse a still running request for the same key, otherwise start a new one.
        val deferred = request.mutex.withLock {
            var existing = request.requests[key]
            if (existing == null || existing.isCancelled) {
                existing = coroutineScope.async(block = TaskLoadBlock(loader, null, 8))
                request.requests[key] = existing
            }
            existing
        }
        // Awaiting happens outside the lock so other keys can register their requests while this
        // load is still running.
        return deferred.await()
    }

    private suspend fun runSessionStart(): Any? {
        val publisher = secondary as lj.r0_2
        // When this check fails no event is built or sent and the call still completes with Unit.
        if (!lj.r0_2.a(publisher)) {
            return Unit
        }
        val installationId = lj.x_2.c.a(publisher.b)
        val firebaseApp = publisher.a
        val sessionDetails = extra as lj.m0_2
        val settings = publisher.c
        val subscribers = mj.c_2.a.b()
        val firelogInstanceId = installationId.a
        val authenticationToken = installationId.b
        val sessionId = sessionDetails.a
        val firstSessionId = sessionDetails.b
        val sessionIndex = sessionDetails.c
        val eventTimestampUs = sessionDetails.d
        val perfSubscriber = subscribers[mj.d_2.PERFORMANCE] as sh.i_2?
        val perfState = if (perfSubscriber == null) lj.j_2.COLLECTION_SDK_NOT_INSTALLED else if (perfSubscriber.a.c()) lj.j_2.COLLECTION_ENABLED else lj.j_2.COLLECTION_DISABLED
        val crashSubscriber = subscribers[mj.d_2.CRASHLYTICS] as sh.i_2?
        val crashState = if (crashSubscriber == null) lj.j_2.COLLECTION_SDK_NOT_INSTALLED else if (crashSubscriber.a.c()) lj.j_2.COLLECTION_ENABLED else lj.j_2.COLLECTION_DISABLED
        val samplingRate = settings.a()
        val dataCollectionStatus = lj.k(perfState, crashState, samplingRate)
        val sessionInfo = lj.t0_2(sessionId, firstSessionId, sessionIndex, eventTimestampUs, dataCollectionStatus, firelogInstanceId, authenticationToken)
        val sessionEvent = lj.n0_2(sessionInfo, lj.o0_2.a(firebaseApp))
        // A RuntimeException from sending is logged and swallowed, so a failed Session Start event
        // never fails the coroutine.
        try {
            publisher.d.a(sessionEvent)
            Log.d("FirebaseSessions", "Successfully logged Session Start event.")
        } catch (e: RuntimeException) {
            Log.e("FirebaseSessions", "Error logging Session Start event to DataTransport: ", e)
        }
        return Unit
    }

    private suspend fun runStartCollector(collector: Flow<Any?>): Any? {
        val mutex = first as k0.m1_2
        val block = m1.c7_2(
            second as q1.b1_2,
            collector,
            source as i0.c_2,
            scope as (Any?) -> Any?,
            payload as CoroutineScope,
            secondary as MutableState,
            extra as MutableState,
            null,
        )
        // The block runs in a child scope, so this call returns only after the block and any
        // children it launches have finished.
        coroutineScope(aa.d_2(k0.i1_2.Default, mutex, block, null))
        return Unit
    }

*/
    private suspend fun runMediaItemSetup(): Any? {
        val session = extra as MediaSession
        // The player is prepared on the main thread before any book data is loaded.
        withContext(Dispatchers.Main, PreparePlayerBlock(session, null, 10))
        val emptyResult = MediaSession.MediaItemsWithStartPosition(emptyList<MediaItem>(), 0, 0L)
        val mediaItems = payload as List<MediaItem>
        val trackToPlay = mediaItems.getOrNull(0)
        val id = trackToPlay?.a
        // A missing first item or a blank id yields an empty result with track 0 at position 0.
        if (id == null || id.isBlank()) {
            return emptyResult
        }
        val bookId = BookIdFactory.parse(id)
        val browser = secondary as AndroidAutoBrowser
        val readerViewModel = browser.readerProvider.get() as ReaderViewModel
        PerfLog.log("Android Auto on set media item before fetching tracks.", StartupTrace.PLAYER_SERVICE)
        val mediaDataAndSettings = readerViewModel.loadBook(bookId) ?: return emptyResult
        val mediaData = mediaDataAndSettings.first
        val playerSettings = mediaDataAndSettings.second
        PerfLog.log("Android Auto on set media item after fetching tracks.", StartupTrace.PLAYER_SERVICE)
        val isPlayerOpened = ListeningStateHelper.isPlayerOpened(readerViewModel.progressStore.progress.value, bookId)
        val updatedPlayerSettings = Ref.ObjectRef<PlayerSettings>()
        updatedPlayerSettings.element = playerSettings
        // When the player is already open for this book, playback restarts at track 0, position 0,
        // keeping only the saved speed.
        if (isPlayerOpened) {
            updatedPlayerSettings.element = PlayerSettings(playerSettings.speed, 0, 0L)
        }
        PerfLog.log("Android Auto starting position: " + updatedPlayerSettings.element.position, StartupTrace.PLAYER_SERVICE)
        val mediaItems2 = mediaData.tracks.map { MediaItemBuilder.build(mediaData, it) }
        val isActive = readerViewModel.bookStates.isActive(bookId)
        val repository = readerViewModel.repository
        val startSettings = updatedPlayerSettings.element
        // Pending settings are cleared before playback is launched so the new start settings are
        // not overridden by stale ones.
        repository.pendingSettings = null
        // Launched on the repository scope, so playback start does not hold up the result returned
        // here.
        repository.scope.launch(block = PlaybackStarter(repository, mediaData, startSettings, isActive, null))
        // The settings are passed by reference, so changes made by this block appear in the
        // returned track index and position.
        withContext(Dispatchers.Main, ApplyPlayerSettingsBlock(session, updatedPlayerSettings, null, 13))
        val bookType = when (bookId) {
            is BookIdId -> "STORYLINE"
            is BookIdLibrivoxId -> "LIBRIVOX"
        }
        readerViewModel.analytics.logEvent(mapOf("book_id" to bookId.asString(), "book_type" to bookType), "start_player_with_the_car")
        val finalSettings = updatedPlayerSettings.element
        return MediaSession.MediaItemsWithStartPosition(mediaItems2, finalSettings.trackIndex, finalSettings.position)
    }
}
