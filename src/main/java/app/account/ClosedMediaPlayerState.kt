/*
 * Holds a book id and its last recorded progress from before playback stopped; either may be null.
 */
package app.account

import bookmodels.BookId
import bookmodels.BookProgressWithAdditionalData

data class ClosedMediaPlayerState(
    val bookId: BookId?,
    val latestBookProgressWithAdditionalDataBeforeStopping: BookProgressWithAdditionalData?
)
