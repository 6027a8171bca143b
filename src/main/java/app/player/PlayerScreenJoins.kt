/*
 * Extension properties expose player-state fields, from OpenedState down to the book's progress
 * data, under the names that the mini player and the state collector read. The PlayerScreenState
 * copy overload turns a position in milliseconds into whole seconds of sleep timer left: 90500 ms
 * becomes 90, because integer division drops the remainder. dismissLoadingIndicator runs
 * ActionLambda kind 1 on the view model.
 */
package app.player

import app.account.OpenedMediaPlayerState
import app.account.OpenedState
import bookmodels.BookProgressWithAdditionalData

// The names that the mini player (PlayerScreenKt) and the collector of the player's state
// (ReaderStateCollector) read, over the classes that hold them.

internal val OpenedState.mediaPlayerState: OpenedMediaPlayerState get() = openedMediaPlayerState
internal val OpenedMediaPlayerState.status get() = mediaPlayerStatus
internal val OpenedMediaPlayerState.mainTitle get() = currentFirstTitleForDisplay
internal val OpenedMediaPlayerState.secondaryTitle get() = currentSecondTitleForDisplay
internal val OpenedMediaPlayerState.bookProgress get() = bookProgressWithAdditionalData
val BookProgressWithAdditionalData.progress get() = progressData

/** The third mode's copy: its time is the sleep timer's time left. */
fun PlayerScreenState.copy(sleepTimerUntilEndOfChapter: Boolean, positionMillis: Long) =
    copy(sleepTimerUntilEndOfChapter = sleepTimerUntilEndOfChapter, sleepTimerTimeLeftInSeconds = positionMillis / 1000)

/** The error popup's dismiss: the first commit's ActionLambda kind 1 (the player's error flag is cleared). */
fun ReaderViewModel.dismissLoadingIndicator() = ActionLambda(this, 1).invoke()
