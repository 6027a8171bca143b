package app.network

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import bookmodels.BookId
import books.CatalogBookId
import books.LibrivoxBookId
import app.book.ui.analytics
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import cache.CacheSnapshot
import effects.ChannelEffects
import fetch.SourceResult
import foundation.AnimationTarget
import foundation.MutationHolder
import foundation.MutationInterrupted
import foundation.MutationLock
import foundation.MutationPriority
import foundation.RecompositionRunner
import gestures.GestureLoops
import gestures.PressScope
import gestures.TapGestureTask
import image.BufferImageInput
import image.DataOrigin
import input.PointerScope
import io.BodyUtils
*/
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.DebugLog
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import platform.AnimationScales
import platform.ScaledFrameClock
import platform.WindowLifecycleObserver
import player.AsyncBlocks
import preferences.PreferencesMigration
import preferences.PreferencesView
*/
import reader.PlayerEventHandler
import reader.ReaderTasks
import reader.ReaderViewModel
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import runtime.FrameClocks
import runtime.MutableStateValue
import runtime.RecomposeBlock
import runtime.UiRecomposer
*/
import services.PlayerStartTask
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import tasks.CleanupTask
*/

/**
 * Suspend block whose body is selected by [caseId]; each constructor fills the slots its body reads.
 */
@Suppress("UNCHECKED_CAST")
class ReaderSuspendTask private constructor(
    private val caseId: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?
) : suspend (Any?) -> Any? {

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    constructor(mutationLock: MutationLock, block: suspend () -> Any?) :
        this(3, null, null, null, mutationLock, block)

*/
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, caseId: Int) :
        this(caseId, first, second, third, fourth, fifth)

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    constructor(migrations: List<PreferencesMigration>, cleanups: ArrayList<Any>) :
        this(4, null, null, null, migrations, cleanups)

    constructor(
        snapshot: Ref.ObjectRef<CacheSnapshot?>,
        fetcher: HttpFetcher,
        cacheResponse: Ref.ObjectRef<HttpResponse?>,
        request: HttpRequest
    ) : this(0, null, snapshot, cacheResponse, fetcher, request)

*/
    constructor(viewModel: ReaderViewModel, bookId: BookId, callback: () -> Any?) :
        this(6, null, null, viewModel, bookId, callback)

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    constructor(
        channel: Channel<Any?>,
        target: AnimationTarget,
        firstValue: MutableStateValue,
        secondValue: MutableStateValue
    ) : this(2, null, channel, target, firstValue, secondValue)

*/
    /**
     * Each case reads only the slots its constructor filled; a caseId of 1, 5 or any other number
     * can only come through the positional constructor, which must supply every slot that body
     * casts.
     */
    override suspend fun invoke(arg: Any?): Any? {
        return when (caseId) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                val response = arg as HttpResponse
                val snapshotRef = second as Ref.ObjectRef<CacheSnapshot?>
                val cacheResponseRef = third as Ref.ObjectRef<HttpResponse?>
                val fetcher = fourth as HttpFetcher
                val url = fetcher.url
                // Whatever writeToCache returns replaces the shared snapshot, so a null result
                // drops the snapshot and sends the body down the direct-read path below.
                snapshotRef.element =
                    HttpFetcher.writeToCache(fetcher, snapshotRef.element, cacheResponseRef.element, response)
                val snapshot = snapshotRef.element
                if (snapshot != null) {
                    cacheResponseRef.element = fetcher.toCacheResponse(snapshot)
                    // A cached copy is preferred over the body: the image is read from the
                    // snapshot and its MIME type uses the cached response's headers.
                    val source = fetcher.toImageInput(snapshotRef.element!!)
                    val contentType = cacheResponseRef.element?.headers?.contentType()
                    return SourceResult(source, HttpFetcher.mimeTypeFor(url, contentType), DataOrigin.NETWORK)
                }
                // Without a cache snapshot the body is read into memory; a missing body is an
                // error, while an empty one gives a null result.
                val body = response.body ?: throw IllegalStateException("body == null")
                val buffer = BodyUtils.readBuffer(body)
                if (buffer.size > 0L) {
                    val fileStore = fetcher.fileStore()
                    val source = BufferImageInput(buffer, fileStore, null)
                    val mimeType = HttpFetcher.mimeTypeFor(url, response.headers.contentType())
                    return SourceResult(source, mimeType, DataOrigin.NETWORK)
                }
                null
            }

            1 -> {
                val scope = arg as CoroutineScope
                val observer = fourth as WindowLifecycleObserver
                val lifecycleOwner = third as LifecycleOwner
                // Held outside the try so the finally block can cancel it even when the
                // recomposition is cancelled or fails.
                var scaleJob: Job? = null
                try {
                    val clock = (first as Ref.ObjectRef<ScaledFrameClock?>).element
                    if (clock != null) {
                        val scaleFlow = AnimationScales.forContext((fifth as View).context.applicationContext)
                        val scale = scaleFlow.value.toFloat()
                        // The current scale is applied before the collector starts, so the clock
                        // never runs with a stale factor while the flow has not yet emitted.
                        clock.motionScale.setScaleFactor(scale)
                        scaleJob = scope.launch(
                            block = AsyncBlocks(scaleFlow, clock, null, 13) as suspend CoroutineScope.() -> Unit
                        )
                    }
                    val recomposer = second as UiRecomposer
                    val recomposeBlock = RecomposeBlock(recomposer, null)
                    val frameClock = FrameClocks.frameClockOf(coroutineContext)
                    // Suspends until recomposition finishes; the finally block then stops the
                    // scale job and unregisters the lifecycle observer on both normal exit and
                    // cancellation.
                    withContext(
                        recomposer.effectContext,
                        RecompositionRunner(recomposer, recomposeBlock, frameClock, null)
                            as suspend CoroutineScope.() -> Any?
                    )
                } finally {
                    scaleJob?.cancel()
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
                Unit
            }

            2 -> {
                val scope = arg as CoroutineScope
                val channel = second as Channel<Any?>
                // The loop ends only when the channel is closed; each received value starts its
                // own effect coroutine in the caller's scope.
                for (element in channel) {
                    // Prefer the newest element if another one is already waiting in the channel.
                    val value = channel.tryReceive().getOrNull() ?: element
                    scope.launch(
                        block = ChannelEffects(
                            value,
                            third as AnimationTarget,
                            fourth as MutableStateValue,
                            fifth as MutableStateValue,
                            null,
                            2
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }

            3 -> {
                val scope = arg as CoroutineScope
                val mutationLock = fourth as MutationLock
                // Requires a Job in the scope; it is what a later mutation cancels to take over.
                val job = scope.coroutineContext[Job]!!
                val mutation = MutationHolder(job)
                val currentMutation = mutationLock.currentMutation
                // Compare-and-set loop: retries until this mutation replaces whatever was current,
                // so two racing callers cannot both think they own the slot.
                while (true) {
                    val oldMutation = currentMutation.get()
                    // Both sides are Default, so the comparison is always false and a running
                    // mutation is always interrupted rather than kept.
                    if (oldMutation != null && MutationPriority.Default < MutationPriority.Default) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    if (currentMutation.compareAndSet(oldMutation, mutation)) {
                        // The older mutation is cancelled only after the swap succeeds, so at most
                        // one mutation is ever marked current.
                        oldMutation?.job?.cancel(MutationInterrupted("Mutation interrupted"))
                        break
                    }
                }
                // The mutex makes the new block wait until the interrupted one has actually left
                // its critical section.
                mutationLock.mutex.withLock {
                    try {
                        (fifth as suspend () -> Any?).invoke()
                    } finally {
                        // Clears the slot only if it still holds this mutation; a newer one that
                        // took over in the meantime is left in place.
                        currentMutation.compareAndSet(mutation, null)
                    }
                }
            }

            4 -> {
                val migrations = fourth as List<PreferencesMigration>
                val cleanups = fifth as ArrayList<Any>
                var data = arg
                // Migrations run in list order, each seeing the output of the previous one; a
                // migration whose shouldMigrate is false is skipped and leaves the data unchanged.
                for (migration in migrations) {
                    if (migration.shouldMigrate(data)) {
                        // The cleanup is recorded before migrating, so it is still listed if the
                        // migration throws.
                        cleanups.add(CleanupTask(migration, null, 1))
                        val view = PreferencesView(migration.sharedPrefs.value, migration.keySet)
                        data = migration.migrateBlock.migrate(view, data)
                    }
                }
                data
            }

            5 -> {
                val scope = arg as CoroutineScope
                val pointerScope = first as PointerScope
                val pressScope = PressScope(pointerScope)
                val gestureTask = TapGestureTask(
                    scope,
                    second as Function3<*, *, *, *>,
                    third as Function1<*, *>,
                    fourth as Function1<*, *>,
                    fifth as Function1<*, *>,
                    pressScope,
                    null
                )
                // Hands the pointer scope to the repeating gesture loop, which runs the tap task
                // for each gesture.
                GestureLoops.repeatGestures(pointerScope, gestureTask)
                Unit
            }

*/
            else -> {
                val scope = arg as CoroutineScope
                val bookId = fourth as BookId
                val viewModel = third as ReaderViewModel
                val repository = viewModel.repository
                // With no stored playback for the book the player is not started and nothing else
                // here runs.
                val playback = repository.loadPlayback(bookId) ?: return Unit
                val mediaData = playback.first
                val settings = playback.second
                ReaderViewModel.prepareBook(viewModel, bookId)
                val enhanced = repository.enhancedAudio.isEnabled(bookId)
                // The enhanced flag is published before the player starts, so the UI matches the
                // mode the player is started in.
                viewModel.uiState.update { it.copy(useEnhanced = enhanced) }
                val index = settings.index
                val positionMillis = settings.positionMillis
                DebugLog.log(
                    viewModel,
                    "[ReaderViewModel] Start player. BookId: $bookId. Index: $index. Pos in millis: $positionMillis. Use enhanced? $enhanced."
                )
                if (enhanced) {
                    viewModel.viewModelScope.launch(
                        block = ReaderTasks(viewModel, bookId, null, 2) as suspend CoroutineScope.() -> Unit
                    )
                }
                DebugLog.log(
                    scope,
                    "ReaderViewModel = Starting player for $bookId at section: ${settings.index} and pos in millis: $positionMillis"
                )
                repository.analytics.logEvent(
                    mapOf(
                        "book_id" to bookId.id(),
                        "book_type" to when (bookId) {
                            is CatalogBookId -> "BOOKNEST"
                            is LibrivoxBookId -> "LIBRIVOX"
                        }
                    ),
                    "start_player"
                )
                val player = repository.player
                val listener = PlayerEventHandler(viewModel)
                val callback = fifth as () -> Any?
                (player.appScope as CoroutineScope).launch(
                    block = PlayerStartTask(player, mediaData, settings, enhanced, listener, callback, null)
                        as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
        }
    }
}
