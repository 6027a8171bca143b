package app.coroutine

import util.ResultUtils

// The name the reader's end-of-chapter timer choice (app/dictionary/ui/ReaderViewModelAction kind
// 20) takes from this package.

/** The player's sleep-timer states as the reader sets them on the timer (app.player.SleepTimer's state). */
class ReaderStateFlow {
    /** A timer state: [value] is IdleState (until the end of the chapter), CountDown or StoppedState; 0 is no expiration time. */
    class Timed(val value: ResultUtils, val expirationTimeMillis: Long)
}
