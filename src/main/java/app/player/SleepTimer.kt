/*
 * The sleep timer publishes its phase through stateFlow: null when unset, RUNNING while counting,
 * and FINISHED when the time runs out or the chapter ends. start and startUntilEndOfChapter both
 * call reset first, so at most one mode and one delay job exist at a time. The init collector
 * watches state and switches to chapter mode whenever its value becomes IdleState.
 */
package app.player

import app.coroutine.IdleState
import app.coroutine.ReaderStateFlow
import app.coroutine.TabState
import app.coroutine.TabStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The player's sleep timer (the player-settings timer the media-player repository is given): it
 * runs for a time or until the end of the chapter, then is FINISHED, which the repository reads
 * to pause the player and reset the timer. No value means no timer is set. The reader sets it
 * until the end of the chapter through [state] (ReaderViewModelAction kind 20).
 */
class SleepTimer(private val scope: CoroutineScope) {
    val stateFlow = MutableStateFlow<TabState?>(null)
    val state = MutableStateFlow<ReaderStateFlow.Timed?>(null)
    var untilEndOfChapter = false
        private set
    private var job: Job? = null

    init {
        // Runs for the scope's lifetime. A null value, or any value other than IdleState, is
        // ignored.
        scope.launch { state.collect { if (it?.value == IdleState.INSTANCE) startUntilEndOfChapter() } }
    }

    fun start(durationMs: Long) {
        reset()
        stateFlow.value = TabState(TabStatus.RUNNING)
        job = scope.launch {
            // If reset cancels the job during this delay, FINISHED is never published.
            delay(durationMs)
            stateFlow.value = TabState(TabStatus.FINISHED)
        }
    }

    fun startUntilEndOfChapter() {
        reset()
        untilEndOfChapter = true
        stateFlow.value = TabState(TabStatus.RUNNING)
    }

    /** The player moved on to the next chapter by itself. */
    fun onChapterEnded() {
        // In timed mode, or with no timer set, the end of a chapter changes nothing.
        if (!untilEndOfChapter) return
        untilEndOfChapter = false
        stateFlow.value = TabState(TabStatus.FINISHED)
    }

    fun reset() {
        job?.cancel()
        job = null
        untilEndOfChapter = false
        stateFlow.value = null
    }
}
