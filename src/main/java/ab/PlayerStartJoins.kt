// The player's start (app.coroutines2.CoroutineBody kind 27) names the book's tracks and start
// settings in package ab.
@file:Suppress("ClassName")

package ab

/** The book's tracks as the player takes them. */
typealias h0_2 = app.coroutine.MediaData

/** One track. */
typealias g0_2 = app.coroutine.MPMediaItem

/** The start: section, position and speed. */
typealias k0_2 = app.coroutine.PlayerSettings

/** The tracks' list. */
val app.coroutine.MediaData.d get() = mPMediaItems
