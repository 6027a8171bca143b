package app.player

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
 * to pause the player and reset the timer. No value means no timer is set.
 */
class SleepTimer(private val scope: CoroutineScope) {
    val stateFlow = MutableStateFlow<TabState?>(null)
    var untilEndOfChapter = false
        private set
    private var job: Job? = null

    fun start(durationMs: Long) {
        reset()
        stateFlow.value = TabState(TabStatus.RUNNING)
        job = scope.launch {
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
