/*
 * Keeps four unrelated sets of state in one class with untyped fields, and the constructor used
 * decides which set it holds: Compose-style remember-observer bookkeeping, a billing connection
 * with its state flows, premium subscription state with its offers, or a media player's open or
 * closed state with its downloads. Every method casts the fields to the types that one constructor
 * stored, so a method only works on an instance built by that constructor and otherwise fails with
 * ClassCastException. In the observer form, setObservers comes first, recordChange fills the
 * queues, and dispatchLifecycleEvents, runSideEffects and dispatchAbandons drain them. The player
 * methods share playerState, a MutableStateFlow they update through compareAndSet retry loops, and
 * they switch to the main dispatcher for player work.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")
package app.flow3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Trace
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.media3.exoplayer.offline.DownloadRequest
import app.account.ClosedMediaPlayerState
import app.account.ClosedState
import app.account.ConfigRepository
import app.account.OpenedState
import app.account.PlayerLifecycleLambda
import app.account.PlayerState
import app.account.PremiumDataSource
import app.account.SessionHandleSink
import app.account.SubscriptionOffersConfig
import app.flow3.TaggedValue as TaggedWrapper
import app.account.UpdateBlock
import app.dispatch3.PlaybackController
import app.billing.ProductDetailsResponse
import app.billing.ProductDetailsResult
import app.billing.ProductList
import bookmodels.BookId
import app.book.BookProgress
import app.book2.BookStaticData
import app.book2.BookStore
import app.bridge.MultiTypeHandler
import app.coroutine.BookSettingsLoader
import app.coroutine.IdleState
import app.coroutine.LoadState
import app.coroutine.PeriodicRefresher
import app.coroutine.ReflectionTarget
import app.player.SleepTimer as Tab
import app.coroutine.TabState
import app.coroutine.TabStatus
import app.coroutine.TaggedHolder
import app.coroutines.BackgroundTask
import app.data.BookViewModel
import app.debug.DebugLog
import app.errors.ExceptionHandler
import app.coroutine.SuspendBlock
import app.lambdas.ArgumentBinder
import app.lambdas.BookRepository2
import app.params.ProductParams
import app.billing.reflect.PerfLog
import app.account.PlaybackCursor
import app.position.PositionUpdateBlock
import app.account.ProfileLoader
import app.search.SearchManager
import app.book.BookSettings
import app.startup.StartupHooks
import app.tasks.CoroutineTask
import app.trace.StartupTrace
import billing.SubscriptionOfferDetails
import com.welnorio.android.FDownloadService
import com.google.android.gms.internal.play_billing.zzbw
import com.google.android.gms.internal.play_billing.zzje
import compose.remember.RememberObserverGroup
import app.flow3.CompositionContext as CoroutineElement
import compose.trace.DelayingTask
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookRepository {
    /**
     * The object each untyped field holds depends on the constructor. For example, playerState is
     * the remember queue itself in the no-argument form, a nullable flow in the billing form, a
     * PremiumSourceState flow in the premium form and a PlayerState flow in the player form.
     */
    var playerState: Any? = null
    /** The opened book's tracks, set when the player starts (app.account.PlaybackStarter). */
    var currentMediaData: app.coroutine.MediaData? = null
    /** The player view model's listener of the player's errors, set when the player starts (services.PlayerStartTask). */
    var errorListener: ((String, String) -> Unit)? = null
    /**
     * In the observer form, this is the queue of holders waiting for onRemembered. Other forms
     * store a read-only flow, the premium data source or the BookRepository2 settings here.
     */
    var remembered: Any? = null
    /**
     * In the observer form, this holds the queued effect lambdas that runSideEffects runs. In the
     * player form, it is the BookViewModel that getPlaybackSpeed uses.
     */
    var sideEffects: Any? = null
    /**
     * In the observer form, this is the set of holders currently marked as remembering, which
     * recordChange checks. Elsewhere it is a Boolean or premium-state flow, or the tab's own state
     * flow.
     */
    var premiumState: Any? = null
    /**
     * In the observer form, this is the retained set passed to setObservers, from which the
     * dispatch methods remove entries. Elsewhere it is the controller, profile loader or
     * SearchManager that the instance talks to.
     */
    var source: Any? = null
    /**
     * In the observer form, this is the CompositionContext attached to errors thrown by observers.
     */
    var config: Any? = null
    /**
     * In the observer form, this queues holders and node callbacks that are to be forgotten,
     * released or deactivated. In the player form, it is the BookStore that fetchTrackInfo reads.
     */
    var flagState: Any? = null
    /**
     * In the observer form, this is an optional set of node callbacks that get onRelease rather
     * than onDeactivate.
     */
    var appScope: Any? = null
    var helper: Any? = null
    /**
     * Used only in the premium form: the latest filtered list of subscription offers, written by
     * updateSubscriptionOfferDetailsList.
     */
    var offersFlow: Any? = null
    /**
     * In the observer form, this holds objects already scheduled for release, which recordChange
     * will not queue again. dispatchLifecycleEvents sets it to null.
     */
    var scope: Any? = null

    /**
     * Builds the observer form with empty queues and sets. playerState aliases remembered, so
     * recordChange removes from the same vector it searches. source and config stay null until
     * setObservers sets them.
     */
    constructor() {
        this.remembered = mutableVectorOf<RememberObserverHolder>()
        this.premiumState = MutableScatterSet<RememberObserverHolder>()
        this.playerState = this.remembered
        this.flagState = mutableVectorOf<Any>()
        this.sideEffects = mutableVectorOf<() -> Unit>()
    }

    /**
     * Builds the billing form around a PlaybackController. config, remembered and appScope are
     * read-only views of playerState, flagState and sideEffects, so readers of those fields cannot
     * write them. The two IO jobs start at once and receive this, which is why every field is
     * assigned before the launches.
     */
    constructor(context: Context, playbackController: PlaybackController) {
        this.source = playbackController

        // premiumState starts false, so connectBillingClient goes ahead with a connection until
        // something sets it true.
        var sf: Any? = MutableStateFlow(false)
        this.premiumState = sf

        sf = MutableStateFlow<Any?>(null)
        this.playerState = sf

        this.config = (sf as MutableStateFlow<Any?>).asStateFlow()

        val mf = MutableStateFlow(false)
        this.flagState = mf

        this.remembered = mf.asStateFlow()

        val sf2 = MutableStateFlow(LoadState.LOADING)
        this.sideEffects = sf2

        this.appScope = sf2.asStateFlow()

        this.helper = TaggedHolder(context, 16)

        val scope1 = CoroutineScope(Dispatchers.Default)
        this.scope = scope1

        scope1.launch(Dispatchers.IO, block = IdleState(this, null, 0))
        scope1.launch(Dispatchers.IO, block = PeriodicRefresher(this, null, 0))
    }

    /**
     * Builds the premium form in loading states, with premium assumed for now and an empty offers
     * list. The launched jobs receive this, so every flow is set before the first launch.
     */
    constructor(configAccess: ProfileLoader, config: ConfigRepository, dataSource: PremiumDataSource, appScope: CoroutineScope) {
        this.source = configAccess
        this.config = config
        this.remembered = dataSource

        this.premiumState = MutableStateFlow(PremiumState.LOADING_CONSIDER_PREMIUM_FOR_NOW)
        this.playerState = MutableStateFlow(PremiumSourceState.LOADING)
        this.flagState = MutableStateFlow(FlagState.LOADING)
        this.sideEffects = MutableStateFlow("")
        this.appScope = MutableStateFlow("")
        this.helper = MutableStateFlow(false)

        // The same empty list is both scope and the first value of offersFlow. Collectors
        // therefore see an empty offer list until updateSubscriptionOfferDetailsList writes one.
        this.scope = emptyList<Any?>()
        this.offersFlow = MutableStateFlow(this.scope)

        StartupHooks.onInit()
        BookRepository::class.simpleName
        PerfLog.log("Init of PremiumRepository", StartupTrace.PREMIUM)

        appScope.launch(Dispatchers.Default, block = ReadOnlyFlow(this, null, 0))

        appScope.launch(Dispatchers.IO, block = PremiumJob(this, null, 0))
        appScope.launch(Dispatchers.IO, block = PremiumJob(this, null, 1))

        appScope.launch(Dispatchers.Main, block = ReadOnlyFlow(this, null, 1))
        appScope.launch(Dispatchers.Main, block = BackgroundTask(this, null, 19))
    }

    /**
     * Builds the player form, which starts closed with no book and no progress. helper wraps the
     * tab so that handlePremiumState can reach it. premiumState is the tab's own flow cast to
     * mutable, so any write through this field changes the tab's flow.
     */
    constructor(mediaPlayerSource: SearchManager, tab: Tab, settings: BookRepository2, bookRepository: BookStore, bookViewModel: BookViewModel, appScope: CoroutineScope) {
        this.source = mediaPlayerSource
        this.config = tab
        this.remembered = settings
        this.flagState = bookRepository
        this.sideEffects = bookViewModel
        this.appScope = appScope

        this.helper = TaggedWrapper(tab)
        this.premiumState = tab.stateFlow as MutableStateFlow<*>

        val closedState = ClosedMediaPlayerState(null, null)
        val sf2 = MutableStateFlow<PlayerState>(ClosedState(closedState))
        this.playerState = sf2

        val scope1 = appScope
        scope1.launch(block = PlayerLifecycleLambda(this, null, 3))
        scope1.launch(block = PlayerLifecycleLambda(this, null, 4))

        scope1.launch(Dispatchers.Main, block = PlayerLifecycleLambda(this, null, 6))

        scope1.launch(block = PlayerLifecycleLambda(this, null, 8))

        // A SessionHandleSink for this instance is appended to the SearchManager's list. The same
        // sink is then handed to a task launched on the SearchManager's own scope.
        val h1 = SessionHandleSink(this)
        (mediaPlayerSource.remembered as ArrayList<Any?>).add(h1)

        (mediaPlayerSource.scope as CoroutineScope).launch(block = CoroutineTask(mediaPlayerSource, h1, null, 11))
    }

    /**
     * Resets the observer form for reuse. It empties every queue in place, drops source, config
     * and the optional sets, and re-aliases playerState to remembered, leaving scope as it is.
     * Because it casts the vectors, it only runs on an instance built by the no-argument
     * constructor.
     */
    fun clear() {
        this.source = null
        this.config = null
        val remembered = this.remembered as MutableVector<RememberObserverHolder>
        remembered.clear()
        (this.premiumState as MutableScatterSet<RememberObserverHolder>).clear()
        this.playerState = remembered
        (this.flagState as MutableVector<Any>).clear()
        (this.sideEffects as MutableVector<() -> Unit>).clear()
        this.appScope = null
        this.helper = null
        this.offersFlow = null
    }

    /**
     * Moves playerState to ClosedState. When the player was open and refreshTrack yields progress,
     * the closed state keeps that book id and progress; otherwise both are null. It then suspends
     * on waitForUpdate before running the final Main block.
     */
    suspend fun closePlayer() {
        val flow = this.playerState as MutableStateFlow<PlayerState>
        PerfLog.log("[MediaPlayerRepository] Close player.", StartupTrace.PLAYER)
        // state is read before refreshTrack suspends, so the book id comes from the state seen at
        // the call, even if the flow changes meanwhile.
        val state = flow.value

        val res = refreshTrack()
        if (res != null && state is OpenedState) {
            // compareAndSet against a fresh read retries until no concurrent writer got in
            // between. The new value does not depend on p0, so whatever state was current is
            // replaced.
            while (true) {
                val p0 = flow.value
                val closed = ClosedMediaPlayerState(state.mediaPlayerState.bookId, res)
                val newState = ClosedState(closed)
                if (flow.compareAndSet(p0, newState)) break
            }
        } else {
            while (true) {
                val p0 = flow.value
                val closed = ClosedMediaPlayerState(null, null)
                val newState = ClosedState(closed)
                if (flow.compareAndSet(p0, newState)) break
            }
        }
        waitForUpdate()
        withContext(Dispatchers.Main, PlayerLifecycleLambda(this, null, 7))
    }

    /**
     * Asks the download service to remove the download whose content id is trackId. The action and
     * the foreground and content_id extras are the names Media3's DownloadService reads. Because
     * foreground is false, the service is started with startService.
     */
    fun deleteDownload(
        audioTrackUrl: String,
        trackId: String
    ) {
        val trackId2 = trackId

        val mgr = this.source as SearchManager
        val ctx = mgr.context as Context

        val serviceIntent = Intent(ctx, FDownloadService::class.java).apply {
            setAction("androidx.media3.exoplayer.downloadService.action.REMOVE_DOWNLOAD")
            putExtra("foreground", false)
            putExtra("content_id", trackId2)
        }
        ctx.startService(serviceIntent)

        val dbgMgr = mgr
        val msg = "Delete request for audio with id $trackId2"
        DebugLog.log(dbgMgr, msg)
    }

    /**
     * Calls onAbandoned on every object left in the retained set, emptying it. It does nothing
     * when source is null or the set is empty, so no trace section is opened in those cases.
     */
    fun dispatchAbandons() {
        val abandonRetainer = this.source as MutableSet<Any?>? ?: return
        if (abandonRetainer.isEmpty()) return
        Trace.beginSection("Compose:abandons")
        try {
            val it = abandonRetainer.iterator()
            while (it.hasNext()) {
                val callback = it.next()
                // Each entry is removed before its callback runs. If a callback throws, that entry
                // is already gone, the rest stay in the set, and finally still ends the trace
                // section.
                it.remove()
                (callback as RememberObserver).onAbandoned()
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Drains the forget queue and then the remember queue, each in its own trace section. Both
     * passes take the object out of the retained set before its callback, so dispatchAbandons will
     * not later abandon it. The queues are not emptied here; clear or setObservers does that.
     */
    fun dispatchLifecycleEvents() {
        val size2 = this.remembered as MutableVector<RememberObserverHolder>
        val size1 = this.flagState as MutableVector<Any>
        val retainer = this.source as MutableSet<Any?>? ?: return
        // Setting the release set to null means recordChange queues everything from now on.
        this.scope = null

        if (size1.size != 0) {
                    Trace.beginSection("Compose:onForgotten")
                    try {
                        val errorHandler = this.appScope as MutableScatterSet<Any>?
                        for (i in size1.size - 1 downTo 0) {
                            val observer = size1[i]
                            try {
                                if (observer is RememberObserverHolder) {
                                    val inner = observer.wrapped
                                    retainer.remove(inner)
                                    inner.onForgotten()
                                }
                                if (observer is ComposeNodeLifecycleCallback) {
                                    // A node callback found in the appScope set is released. Any
                                    // other callback, or every callback when the set is null, is
                                    // deactivated.
                                    val result = if (errorHandler != null) {
                                        errorHandler.contains(observer)
                                    } else {
                                        false
                                    }
                                    if (result) {
                                        observer.onRelease()
                                    } else {
                                        observer.onDeactivate()
                                    }
                                }
                            } catch (t: Throwable) {
                                // When a CompositionContext is set, it is attached to the error
                                // through ExceptionHandler before the error is rethrown. The
                                // rethrow skips the remaining entries of this pass and the whole
                                // remember pass.
                                val wrapper = this.config as CoroutineElement?
                                if (wrapper != null) {
                                    ExceptionHandler.attach(t, DelayingTask(wrapper, observer, 0))
                                }
                                throw t
                            }
                        }
                    } finally {
                        Trace.endSection()
                    }
                }
        // Remembered entries run in queue order, so the first one queued runs first.
        if (size2.size != 0) {
                    Trace.beginSection("Compose:onRemembered")
                    try {
                        // A return here still ends the trace section through finally.
                        val rt = this.source as MutableSet<Any?>? ?: return
                        for (i in 0 until size2.size) {
                            val holder = size2[i]
                            val inner = holder.wrapped
                            rt.remove(inner)
                            try {
                                inner.onRemembered()
                            } catch (t: Throwable) {
                                val wrapper = this.config as CoroutineElement?
                                if (wrapper != null) {
                                    ExceptionHandler.attach(t, DelayingTask(wrapper, holder, 0))
                                }
                                throw t
                            }
                        }
                    } finally {
                        Trace.endSection()
                    }
                }
    }

    /**
     * Runs each queued effect in queue order, then empties the queue. If an effect throws, clear
     * is skipped and the whole queue is kept, including effects that already ran. Effects added
     * during the loop fall beyond the captured size and are cleared without running.
     */
    fun runSideEffects() {
        val effects = this.sideEffects as MutableVector<() -> Unit>
        if (effects.size != 0) {
            Trace.beginSection("Compose:sideeffects")
            try {
                val size = effects.size
                if (size > 0) {
                    for (i in 0 until size) {
                        effects[i].invoke()
                    }
                }
                effects.clear()
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Builds a Media3 DownloadRequest with trackId as its id and the URL as both the URI and the
     * custom cache key, so cached data is keyed by the URL. The request goes to the download
     * service with ADD_DOWNLOAD, and callback is stored under trackId in the SearchManager's
     * reports map.
     */
    fun enqueueDownload(
        audioTrackUrl: String,
        trackId: String,
        callback: () -> Unit
    ) {
        val audioTrackUrl2 = audioTrackUrl
        val trackId2 = trackId
        val callback2 = callback

        val mgr = this.source as SearchManager

        val uri = Uri.parse(audioTrackUrl2)

        val req = DownloadRequest.Builder(trackId2, uri)
            .setCustomCacheKey(audioTrackUrl2)
            .build()

        val ctx = mgr.context as Context

        val serviceIntent = Intent(ctx, FDownloadService::class.java).apply {
            setAction("androidx.media3.exoplayer.downloadService.action.ADD_DOWNLOAD")
            putExtra("foreground", false)
            putExtra("download_request", req)
            // A stop reason of 0 is Media3's value for no stop reason.
            putExtra("stop_reason", 0)
        }
        ctx.startService(serviceIntent)

        val dbgMgr = mgr
        val msg = "Enqueued download for ${audioTrackUrl2} with id $trackId2"
        DebugLog.log(dbgMgr, msg)

        val map = mgr.reports as HashMap<String, Any?>
        // HashMap.put means a later enqueue with the same trackId replaces the callback stored
        // earlier.
        map.put(trackId2, callback2)
    }

    /**
     * Queues a change for observer in the observer form. If it is marked remembering, the mark is
     * dropped and it is taken out of the remember queue, or failing that out of a nested group's
     * remembering list, and its wrapped object goes back into the retained set. Otherwise it is
     * queued to be forgotten, unless it is already scheduled for release.
     */
    fun recordChange(observer: RememberObserverHolder) {
        val pendingNodeChanges = this.remembered as MutableVector<RememberObserverHolder>

        val premiumFlag = this.premiumState as MutableScatterSet<RememberObserverHolder>
        if (premiumFlag.contains(observer)) {
            val changeFlag = this.premiumState as MutableScatterSet<RememberObserverHolder>
            changeFlag.remove(observer)

            // While playerState aliases remembered, a failed remove means the holder is not in the
            // top-level queue. The search then moves into nested RememberObserverGroup lists
            // through containsComposition.
            if (!(this.playerState as MutableVector<RememberObserverHolder>).remove(observer)) {
                if (!pendingNodeChanges.contains(observer)) {
                    containsComposition(observer, pendingNodeChanges)
                }
            }
            // Putting the wrapped object back lets dispatchAbandons abandon it, unless a later
            // dispatch pass remembers or forgets it first.
            val retainer = this.source as MutableSet<Any?>?
            if (retainer != null) {
                retainer.add(observer.wrapped)
            }
        } else {
            // Objects already scheduled for release are not queued again.
            if (this.scope != null) {
                val changeFlag2 = this.scope as MutableScatterSet<Any>
                if (changeFlag2.contains(observer)) return
            }
            (this.flagState as MutableVector<Any>).add(observer)
        }
    }

    /**
     * Turns a time and a sentence index into BookProgress using the book's static data from the
     * BookStore. It returns null when there is no data, no sentences, or the index is out of
     * range; getOrNull also covers negative indices.
     */
    suspend fun fetchTrackInfo(
        timeMs: Long,
        bookId: BookId,
        sentenceIndex: Int
    ): BookProgress? {
        val store = this.flagState as BookStore
        val data: BookStaticData? = store.loadStaticData(bookId)
        if (data != null) {
            val sentences = data.fullText?.sentences
            if (sentences != null) {
                val sentence = sentences.getOrNull(sentenceIndex)
                if (sentence != null) {
                    return PlaybackCursor.create(sentenceIndex, timeMs, sentence, data)
                }
            }
        }
        return null
    }

    /**
     * Works only for an opened player. The Main block yields a Long time, which is passed with the
     * open book's id and sentence index to fetchTrackInfo; a null at any step gives null.
     */
    suspend fun refreshTrack(): BookProgress? {
        val ps = (this.playerState as MutableStateFlow<PlayerState>).value
        if (ps !is OpenedState) return null
        val duration = withContext(Dispatchers.Main, PlayerLifecycleLambda(this, null, 5)) as Long?
        if (duration == null) return null
        val bookState = ps.mediaPlayerState
        return fetchTrackInfo(duration, bookState.bookId, bookState.sentenceIndex)
    }

    /**
     * Queries details for one subscription product through the PlaybackController. It returns the
     * first result, or null when the response has no details list or an empty one.
     */
    suspend fun queryProductDetails(): ProductDetailsResult? {
        val listBuilder = ProductList()
        val params = ProductParams(29, false)

        val list = listOf(listBuilder)

        if (list.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }

        // All products must share one product type.
        val distinctTypes = HashSet<String>()
        val it = list.iterator()
        while (it.hasNext()) {
            it.next()
            distinctTypes.add("subs")
        }
        if (distinctTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }

        params.productList = zzbw.zzj(list)
        if (params.productList == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }

        val callParams = TaggedWrapper(params)

        val controller = this.source as PlaybackController
        // The deferred is stored as the holder's target before the query is sent. await then
        // suspends until that deferred is completed with the response.
        val bridge = CompletableDeferred<ProductDetailsResponse>()
        val wrapperObj = TaggedHolder(28, false)
        wrapperObj.target = bridge
        controller.queryProductDetails(callParams, wrapperObj)

        val responseResult = bridge.await()
        val resultList = responseResult.detailsList
        if (resultList == null) return null
        return resultList.firstOrNull() as ProductDetailsResult?
    }

    /**
     * Loads the book's settings on IO. It returns 1.0f when there are no settings or no stored
     * speed, and otherwise the stored speed as a Float.
     */
    suspend fun getPlaybackSpeed(bookId: BookId): Float {
        val viewModel = this.sideEffects as BookViewModel
        val settings = withContext(Dispatchers.IO, BookSettingsLoader(viewModel, bookId, null, 1)) as BookSettings?
        if (settings == null) return 1.0f
        val speed = settings.playbackSpeed
        if (speed == null) return 1.0f
        return speed.toFloat()
    }

    /**
     * Runs UpdateBlock on Main and suspends until it finishes. closePlayer and handlePremiumState
     * both call it before their next step.
     */
    suspend fun waitForUpdate() {
        withContext(Dispatchers.Main, UpdateBlock(this, null, 0))
    }

    /**
     * Resets the tab only after its state reaches FINISHED, first waiting on waitForUpdate. It
     * returns early when helper or the tab's flow is null, or when the status is anything else.
     */
    suspend fun handlePremiumState() {
        val wrapper = this.helper as TaggedWrapper? ?: return
        val stateFlow = (wrapper.value as Tab).stateFlow as MutableStateFlow<TabState?>? ?: return
        val value = stateFlow.value
        if (value == null || value.status != TabStatus.FINISHED) return
        waitForUpdate()
        (wrapper.value as Tab).reset()
    }

    /**
     * Starts an observer pass. clear empties the queues first; then observers becomes the retained
     * set the dispatch methods remove from, and container becomes the context attached to observer
     * errors. Call it before recordChange and the dispatch methods, since they return early or
     * fail while source is null.
     */
    fun setObservers(
        observers: Set<Any?>,
        container: CoroutineElement?
    ) {
        this.clear()
        this.source = observers
        this.config = container
    }

    /**
     * Recomputes progress and writes it into the open state. When refreshTrack gives null, it logs
     * and returns.
     */
    suspend fun updateBookProgress() {
        val progress = this.refreshTrack()
        if (progress == null) {
            PerfLog.log("Book progress is null so we can't refresh it.", StartupTrace.PLAYER)
            return
        }
        val flow = this.playerState as MutableStateFlow<PlayerState>
        while (true) {
            val value = flow.value
            // A ClosedState is written back unchanged, so a player closed while refreshTrack was
            // suspended stays closed. Only an OpenedState gets the new progress.
            val p0: PlayerState = when (value) {
                is ClosedState -> value
                is OpenedState -> OpenedState(value.mediaPlayerState.copy(bookProgress = progress))
                else -> throw NoWhenBranchMatchedException()
            }
            if (flow.compareAndSet(value, p0)) break
        }
    }

    /**
     * Hands the sentence index and position to PositionUpdateBlock on Main and suspends until it
     * completes.
     */
    suspend fun updatePlaybackPosition(
        sentenceIndex: Int,
        positionMs: Long
    ) {
        withContext(Dispatchers.Main, PositionUpdateBlock(this, sentenceIndex, positionMs, null))
    }

    /**
     * Starts a billing connection unless premiumState is already true or the controller reports
     * ready. A MultiTypeHandler for this instance is passed as the connection listener.
     */
    fun connectBillingClient() {
        val controller = this.source as PlaybackController
        val isPremium = (this.premiumState as MutableStateFlow<Boolean>).value
        if (isPremium) return
        if (controller.isReady()) return
        val listener = MultiTypeHandler(this)
        controller.startConnection(listener)
    }

    /**
     * Runs only when the controller is ready. It submits the async call bound to a
     * ReflectionTarget, with 30000L and a fallback SuspendBlock, on the controller's main handler
     * and executor.
     */
    fun connectWithTimeout() {
        val controller = this.source as PlaybackController
        if (controller.isReady()) {
            val wrapper = ReflectionTarget(this, 1)
            val result = PlaybackController.executeAsync(
                ArgumentBinder(controller, wrapper, 3),
                30000L,
                SuspendBlock(23, controller, wrapper, false),
                controller.mainHandler(),
                controller.executor()
            )
            // When executeAsync returns null, the controller's timeout result is logged and passed
            // straight to the same ReflectionTarget, so its onResult still runs here.
            if (result == null) {
                val msg = controller.timeoutResult()
                controller.logResult(
                    9,
                    zzje.MISSING_RESULT_FROM_EXECUTE_ASYNC,
                    msg
                )
                wrapper.onResult(msg, zzbw.zzk())
            }
        }
    }

    /**
     * Picks up to two offers from the Premium Source list, using the configured base plan ids and
     * trial flags, and publishes them on offersFlow. With no first match it logs and returns,
     * leaving offersFlow unchanged. The second offer is added only when found, so a published list
     * has one or two entries.
     */
    fun updateSubscriptionOfferDetailsList(
        currentPremiumSourceSubscriptionOfferDetailsList: List<SubscriptionOfferDetails>,
        subscriptionOffersConfig: SubscriptionOffersConfig
    ) {
        val header = "PremiumRepository - (updateSubscriptionOfferDetailsList) Current subscription offer details from Premium Source: \n   * "
        val currentOfferDetailsIds = currentPremiumSourceSubscriptionOfferDetailsList.joinToString("\n   * ")
        PerfLog.log(header + currentOfferDetailsIds, StartupTrace.PREMIUM)

        val firstOfferDetails = findOffer(
            currentPremiumSourceSubscriptionOfferDetailsList,
            subscriptionOffersConfig.firstBasePlanId,
            subscriptionOffersConfig.firstIsFreeTrial
        )
        if (firstOfferDetails == null) {
            PerfLog.log(
                "PremiumRepository - (updateSubscriptionOfferDetailsList) We didn't get the first subscription offer base plan id yet.",
                StartupTrace.PREMIUM
            )
            return
        }

        val mutableListOf = mutableListOf(firstOfferDetails)
        val secondOfferDetails = findOffer(
            currentPremiumSourceSubscriptionOfferDetailsList,
            subscriptionOffersConfig.secondBasePlanId,
            subscriptionOffersConfig.secondIsFreeTrial
        )
        if (secondOfferDetails != null) {
            mutableListOf.add(secondOfferDetails)
        }

        PerfLog.log(
            "PremiumRepository - (updateSubscriptionOfferDetailsList) Filtered subscription offer details list: \n   * " + mutableListOf.joinToString("\n   * "),
            StartupTrace.PREMIUM
        )

        val flow = this.offersFlow as MutableStateFlow<Any?>
        // A read-only copy is published, so later changes to the local list cannot reach
        // collectors.
        val worker = mutableListOf.toList()
        flow.value = worker
    }

    companion object {
        /**
         * Returns null for an empty basePlanId or when no offer is on that plan. A plan with a
         * single offer returns it whatever isFreeTrial says. With several offers, it picks the
         * first with a trial longer than zero days when isFreeTrial is true, otherwise the first
         * with zero days, or null when none fits; negative days fit neither case. For example,
         * with A (plan p, 0 days) and B (plan p, 7 days), true gives B and false gives A; with
         * only B on plan p, false still gives B.
         */
        @JvmStatic
        fun findOffer(
            subscriptionOfferDetails: List<SubscriptionOfferDetails>,
            basePlanId: String,
            isFreeTrial: Boolean
        ): SubscriptionOfferDetails? {

            // basePlanId not empty
            if (basePlanId.length != 0) {

                // offerMatch: basePlanId == basePlanId parameter
                val offerMatch = mutableListOf<SubscriptionOfferDetails>()
                for (sub in subscriptionOfferDetails) {
                    if (sub.basePlanId == basePlanId) {
                        offerMatch.add(sub)
                    }
                }

                if (offerMatch.isEmpty()) return null

                if (offerMatch.size == 1) {
                    return offerMatch[0]
                }

                if (isFreeTrial) {
                    // freeTrialMatch: offerMatch where freeTrialLengthInDays > 0
                    val freeTrialMatch = mutableListOf<SubscriptionOfferDetails>()
                    for (el in offerMatch) {
                        val fd = el.freeTrialLengthInDays
                        if (fd > 0) {
                            freeTrialMatch.add(el)
                        }
                    }
                    if (!freeTrialMatch.isEmpty()) {
                        return freeTrialMatch.first()
                    }
                } else {
                    // noTrialMatch: offerMatch where freeTrialLengthInDays == 0
                    val noTrialMatch = mutableListOf<SubscriptionOfferDetails>()
                    for (el in offerMatch) {
                        val fd = el.freeTrialLengthInDays
                        if (fd == 0) {
                            noTrialMatch.add(el)
                        }
                    }
                    if (!noTrialMatch.isEmpty()) {
                        return noTrialMatch.first()
                    }
                }

                return null
            }

            return null
        }

        /**
         * Takes observer out of the remembering list of the first group in nodeList, or of a group
         * nested inside one, that holds it; true when one did. Entries that are not groups are skipped.
         */
        @JvmStatic
        fun containsComposition(
            observer: RememberObserverHolder,
            nodeList: MutableVector<RememberObserverHolder>
        ): Boolean {
            // Searches nested groups of remembered observers recursively.
            for (i in 0 until nodeList.size) {
                val holder = nodeList[i]
                val inner = holder.wrapped
                if (inner is RememberObserverGroup) {
                    val gate = inner.remembering
                    // gate.remove checks this group's own list first. If that fails, the search
                    // recurses into that list's groups before moving to the next entry, depth
                    // first, and stops at the first removal, so at most one occurrence is removed.
                    if (gate.remove(observer) || containsComposition(observer, gate)) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
