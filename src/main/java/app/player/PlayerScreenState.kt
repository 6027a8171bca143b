/*
 * Holds the player screen's UI state as one immutable value, with a masked copy helper for callers
 * that pass every field at once. The helper builds a new state field by field, keeping the value
 * from state where the mask bit is set and taking the argument where the bit is clear. isInReader
 * has no argument, so it falls back to false whenever its bit is clear.
 */
package app.player

import bookmodels.BookId

/**
 * The defaults describe an empty player: no book (which makes ProgressButton emit nothing), not
 * playing, normal speed 1f, progress 0 and no dialogs or messages.
 */
data class PlayerScreenState(
    val bookId: BookId? = null,
    val title: String = "",
    val sectionName: String = "",
    val isPlaying: Boolean = false,
    val isPlayerOpen: Boolean = false,
    val isLoading: Boolean = false,
    val isUsingEnhancedAudio: Boolean = false,
    val playbackSpeed: Float = 1f,
    val playerError: Boolean = false,
    val playerErrorCode: String = "",
    val isInReader: Boolean = false,
    val progressInPercent: Int = 0,
    val remainingTime: String = "",
    val librivoxCoverJpgUrl: String = "",
    val showRemasteredAudioOnScreenMessage: Boolean = false,
    val showRanOutOfCreditsDialog: Boolean = false,
    val sleepTimerUntilEndOfChapter: Boolean = false,
    val sleepTimerTimeLeftInSeconds: Long = 0L
)
{
    companion object {
        /**
         * The copy that the Java lambdas call (ResetLambda, ActionLambda): a set bit [mask] keeps
         * [state]'s field in that place, a clear bit takes the value given.
         */
        @JvmStatic
        fun copy(
            state: PlayerScreenState, bookId: BookId?, title: String?, sectionName: String?, isPlaying: Boolean, isPlayerOpen: Boolean,
            isLoading: Boolean, isUsingEnhancedAudio: Boolean, playbackSpeed: Float, playerError: Boolean, playerErrorCode: String?,
            progressInPercent: Int, remainingTime: String?, librivoxCoverJpgUrl: String?, showRemasteredAudioOnScreenMessage: Boolean,
            showRanOutOfCreditsDialog: Boolean, sleepTimerUntilEndOfChapter: Boolean, sleepTimerTimeLeftInSeconds: Long, mask: Int,
        ): PlayerScreenState {
            // Bit n of mask selects field n in constructor order. For mask = 5 (binary 101),
            // bookId and sectionName are kept from state, while title and every other field come
            // from the arguments. Bits above 17 are ignored.
            fun <T> pick(bit: Int, given: T, kept: T) = if (mask and (1 shl bit) != 0) kept else given
            // A string argument may be null only where its bit is set, because a null string with
            // a clear bit reaches !! and throws NullPointerException. Mask 0 takes every argument
            // and resets isInReader to false, while mask 262143 (bits 0 to 17 set) returns a copy
            // equal to state.
            return PlayerScreenState(
                pick(0, bookId, state.bookId), pick(1, title, state.title)!!, pick(2, sectionName, state.sectionName)!!,
                pick(3, isPlaying, state.isPlaying), pick(4, isPlayerOpen, state.isPlayerOpen), pick(5, isLoading, state.isLoading),
                pick(6, isUsingEnhancedAudio, state.isUsingEnhancedAudio), pick(7, playbackSpeed, state.playbackSpeed),
                pick(8, playerError, state.playerError), pick(9, playerErrorCode, state.playerErrorCode)!!,
                pick(10, false, state.isInReader), pick(11, progressInPercent, state.progressInPercent),
                pick(12, remainingTime, state.remainingTime)!!, pick(13, librivoxCoverJpgUrl, state.librivoxCoverJpgUrl)!!,
                pick(14, showRemasteredAudioOnScreenMessage, state.showRemasteredAudioOnScreenMessage),
                pick(15, showRanOutOfCreditsDialog, state.showRanOutOfCreditsDialog),
                pick(16, sleepTimerUntilEndOfChapter, state.sleepTimerUntilEndOfChapter),
                pick(17, sleepTimerTimeLeftInSeconds, state.sleepTimerTimeLeftInSeconds),
            )
        }
    }
}
