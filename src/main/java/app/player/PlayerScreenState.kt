package app.player

import bookmodels.BookId

/**
 * Immutable UI snapshot; every field has a default, so PlayerScreenState() is the empty state with
 * no book, which the player UI renders as nothing.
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
