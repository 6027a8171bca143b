/*
 * Extension members give the Android Auto play path the names it reads: the media item's id, the
 * running view model from AppRuntime, the book's playback load, the session's player state, the
 * remaster check, and the player settings' speed, position and track index. Each one passes
 * straight through to the member it names, so every value is read at call time. readerProvider
 * builds a new Supplier on each read, and that Supplier reads AppRuntime.readerViewModel only when
 * get is called.
 */
package app.player.session

import androidx.media3.common.MediaItem
import app.account.PlayerState
import app.androidauto.AndroidAutoBrowser
import app.billing.reflect.AppRuntime
import app.coroutine.MediaData
import app.coroutine.PlayerSettings
import app.fetch.ReaderViewModel
import app.fetch.idString
import app.flow3.PlaybackSession
import app.measurement.RemasterManager
import bookmodels.BookId
import java.util.function.Supplier
import kotlinx.coroutines.flow.StateFlow

// The names that Android Auto's play (SessionCoroutine kind 3) reads, joined to the built classes.

/** A media item's id. */
val MediaItem.a: String get() = mediaId

/** The app's running data layer. */
val AndroidAutoBrowser.readerProvider get() = Supplier { AppRuntime.readerViewModel }

/** The book's tracks and its start settings (null: no book). */
suspend fun ReaderViewModel.loadBook(bookId: BookId) = loadBookPlayback(bookId)

val ReaderViewModel.progressStore: PlaybackSession get() = playbackSession

/**
 * The unchecked cast assumes playerState holds PlayerState values; a value of another type fails
 * only where it is read.
 */
@Suppress("UNCHECKED_CAST")
val PlaybackSession.progress get() = playerState as StateFlow<PlayerState>

/** Whether the book plays its enhanced audio. */
val ReaderViewModel.bookStates get() = remasterManager

fun RemasterManager.isActive(bookId: BookId) = isRemasterEnabled(bookId)

/** The player (its repository, scope and start settings). */
val ReaderViewModel.repository get() = playbackController

val MediaData.tracks get() = mPMediaItems

val PlayerSettings.speed get() = playbackSpeed

/**
 * position is the settings' positionMillis, a time in milliseconds, and trackIndex is
 * mediaItemIndex, the index into tracks.
 */
val PlayerSettings.position get() = positionMillis

val PlayerSettings.trackIndex get() = mediaItemIndex

fun BookId.asString() = idString()
