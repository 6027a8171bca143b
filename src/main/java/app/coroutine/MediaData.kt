package app.coroutine

import bookmodels.BookId

/**
 * mPMediaItems is a mutable list shared by reference, not copied.
 */
data class MediaData(
    val bookId: BookId,
    val authorNameForDisplay: String,
    val firstTitleForDisplay: String,
    val mPMediaItems: ArrayList<MPMediaItem>,
    val artworkUri: String?,
)

/** The log tag of the media data that the data layer builds for the player. */
object MediaDataMapper
