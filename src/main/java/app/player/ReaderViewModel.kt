/*
 * Holds the player screen's state and the actions the screen calls. On creation it collects the
 * playback session's player state into uiState. When that state names a new book, openBook records
 * it, starts a cover lookup for Librivox ids and loads the book's static data into currentMapping.
 * Seeking and section navigation read the current position from the playback controller, use that
 * mapping's sections for relative skips and for moving to the next section, and then seek the
 * controller. All UI changes go through compareAndSet on uiState, which this class shares with its
 * collectors and actions.
 */
package app.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.reflect.PerfLog
import app.book2.BookStaticData
import app.flow3.loadStaticData
import app.network.ReaderSuspendTask
import app.parcel.ProgressBuilder
import bookmodels.BookId
import bookmodels.BookIdLibrivoxId
import bookmodels.BookProgress
import bookmodels.BookProgressWithAdditionalData
import datalayer.BillingViewModel
import trace.StartupTrace
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import debug.DebugLog

class ReaderViewModel(val dataLayer: BillingViewModel) : ViewModel() {
    private val TAG = ReaderViewModel::class.simpleName
    /**
     * Only openBook sets this. ReaderStateCollector compares against it to decide whether a new
     * book must be opened.
     */
    private var currentBookId: BookId? = null
    /**
     * Exposed as a plain field so collectors and actions can update it in place with
     * compareAndSet; the screen reads it through uiStateFlow.
     */
    @JvmField
    val uiState = MutableStateFlow(
        PlayerScreenState(
            bookId = null,
            title = "",
            sectionName = "",
            isPlaying = false,
            isPlayerOpen = false,
            isLoading = true,
            isUsingEnhancedAudio = true,
            playbackSpeed = 1.0f,
            playerError = false,
            playerErrorCode = "",
            progressInPercent = 0,
            remainingTime = "",
            librivoxCoverJpgUrl = "",
            showRemasteredAudioOnScreenMessage = false,
            showRanOutOfCreditsDialog = false,
            sleepTimerUntilEndOfChapter = false,
        )
    )
    val uiStateFlow = uiState.asStateFlow()
    /**
     * Static data for the current book. seekBySeconds and nextSection do nothing while it, or its
     * full text, is null.
     */
    private var currentMapping: BookStaticData? = null
    /**
     * Holds the last job started by loadBook so that the next call can cancel it.
     */
    var loadJob: Job? = null

    init {
        // The media-player repository's state (opened book, title, chapter, progress) is copied
        // into the view model's state (ReaderStateCollector's first mode).
        viewModelScope.launch { (dataLayer.playbackSession.playerState as Flow<Any?>).collect(ReaderStateCollector(this@ReaderViewModel, 0)) }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
   The data layer of this version has no credits (remasterController.userRepository.getCredits),
   auditEngine or authTokenProvider (isCustomerActive, isCustomerInLeague) under any name.
        // These launches only log account status and do not change the UI state.
        viewModelScope.launch {
            PerfLog.log(
                ReaderViewModel::class.simpleName + " user has ${dataLayer.remasterController.userRepository.getCredits()} credits",
                StartupTrace.BOOK_DOMAIN
            )
        }
        viewModelScope.launch {
            PerfLog.log(
                ReaderViewModel::class.simpleName + " is customer active? ${dataLayer.auditEngine.isCustomerActive()}",
                StartupTrace.BOOK_DOMAIN
            )
        }
        viewModelScope.launch {
            PerfLog.log(
                ReaderViewModel::class.simpleName + " is customer in league? ${dataLayer.authTokenProvider.isCustomerInLeague()}",
                StartupTrace.BOOK_DOMAIN
            )
        }
*/
    }

    suspend fun openBook(bookId: BookId) {
        currentBookId = bookId
        if (bookId is BookIdLibrivoxId) {
            dataLayer.bookLoader.enqueueLibrivoxCoverRequest(bookId)
            viewModelScope.launch { ReaderSuspendAction(this@ReaderViewModel, bookId, 1).invoke() }
        }
        // Cleared before the suspending load so that, while the load runs, navigation finds no
        // mapping instead of the previous book's sections.
        currentMapping = null
        currentMapping = dataLayer.bookLoader.loadStaticData(bookId)
    }

    fun getCurrentBookId(): BookId? = currentBookId

    suspend fun seekBySeconds(seconds: Double) {
        val positionData = dataLayer.playbackController.getCurrentPositionData()
        if (positionData != null) {
            val bookProgress = positionData.bookProgress
            val sectionIndex = bookProgress.indexOfSection
            val mapping = currentMapping
            val fullText = mapping?.fullText
            var builtPosition: BookProgressWithAdditionalData? = null
            // Without a mapping, full text or a section at the current index, no seek happens and
            // the call returns quietly.
            if (mapping != null && fullText != null) {
                val section = fullText.sections.getOrNull(sectionIndex)
                if (section != null) {
                    // The skip is relative: 15 seconds on from 20000 ms is 35000 ms.
                    val adjustedPosition = bookProgress.positionInMilliseconds + (seconds * 1000).toLong()

                    // ProgressBuilder turns the adjusted millisecond position into a progress
                    // value. If it returns null, there is no seek.
                    builtPosition = ProgressBuilder.build(
                        sectionIndex,
                        adjustedPosition,
                        section,
                        mapping
                    )
                }
            }
            if (builtPosition != null) {
                seekPlayer(builtPosition.bookProgress)
            }
        }
    }

    fun resetUiState() {
        while (true) {
            val oldData = uiState.value
            if (uiState.compareAndSet(
                    oldData,
                    oldData.copy(showRanOutOfCreditsDialog = false)
                )
            ) break
        }
    }

    suspend fun nextSection() {
        val positionData = dataLayer.playbackController.getCurrentPositionData()
        if (positionData != null) {
            val mapping = currentMapping
            if (mapping != null) {
                val fullText = mapping.fullText
                if (fullText != null) {
                    val nextIndex = positionData.bookProgress.indexOfSection + 1
                    // At the last section nothing happens: with 10 sections and index 9, nextIndex
                    // 10 is not below 10.
                    if (nextIndex < fullText.sections.size) {
                        dataLayer.playbackController.seekTo(nextIndex, 0L)
                    }
                }
            }
        }
    }

    suspend fun previousSection() {
        val positionData = dataLayer.playbackController.getCurrentPositionData()
        if (positionData != null) {
            val bookProgress = positionData.bookProgress
            val currentIndex = bookProgress.indexOfSection
            // More than 2000 ms into a section restarts it. Otherwise playback goes to the
            // previous section, clamped at 0, so index 0 at 1500 ms stays at section 0.
            if (bookProgress.positionInMilliseconds > 2000) {
                dataLayer.playbackController.seekTo(currentIndex, 0L)
            } else {
                val targetIndex = currentIndex - 1
                dataLayer.playbackController.seekTo(if (targetIndex < 0) 0 else targetIndex, 0L)
            }
        }
    }

    fun refreshPlayback() {
        // Launched in viewModelScope, so the task is cancelled when the view model is cleared.
        viewModelScope.launch { ReaderViewModelTask(this@ReaderViewModel, 3).invoke() }
    }

    suspend fun seekPlayer(bookProgress: BookProgress) {
        DebugLog.log(this@ReaderViewModel, "ReaderViewModel - seekPlayer: $bookProgress.")
        dataLayer.playbackController.seekTo(bookProgress.indexOfSection, bookProgress.positionInMilliseconds)
    }

    fun loadBook(bookId: BookId, viewModelAction: () -> Unit) {
        // Cancelling first asks the previous load to stop, so only the newest load's job stays
        // referenced.
        loadJob?.cancel()
        loadJob = viewModelScope.launch { ReaderSuspendTask(this@ReaderViewModel, bookId, viewModelAction).invoke(this) }
    }

    companion object
}
