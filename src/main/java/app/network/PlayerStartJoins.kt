/*
 * Gives the player view model's start the names it calls, each a one-line delegate. The data layer
 * loads the book's playback. The remaster manager says whether enhanced audio is on. The screen
 * state records that flag. The book is opened in the view model before playback begins.
 */
package app.network

import app.coroutine.PlayerSettings
import app.fetch.idString
import app.flow3.MediaPlayerRepository
import app.measurement.RemasterManager
import app.player.PlayerScreenState
import bookmodels.BookId
import datalayer.BillingViewModel

// The player view model's start (ReaderSuspendTask's last case) under its names for the view
// model's data layer and its parts.

internal val app.player.ReaderViewModel.repository: BillingViewModel get() = dataLayer
/**
 * This suspends until loadBookPlayback returns, so the caller resumes only with playback loaded.
 */
internal suspend fun BillingViewModel.loadPlayback(bookId: BookId) = loadBookPlayback(bookId)
internal val BillingViewModel.enhancedAudio: RemasterManager get() = remasterManager
internal fun RemasterManager.isEnabled(bookId: BookId) = isRemasterEnabled(bookId)
internal val BillingViewModel.player: MediaPlayerRepository get() = playbackSession
/**
 * The body resolves to the data class's own copy, because a member wins over an extension. Only
 * isUsingEnhancedAudio changes; all other fields are kept.
 */
internal fun PlayerScreenState.copy(useEnhanced: Boolean) = copy(isUsingEnhancedAudio = useEnhanced)
internal val PlayerSettings.index: Int get() = mediaItemIndex
/**
 * The id's text form, the same form the remaster flag is keyed by.
 */
internal fun BookId.id(): String = idString()

/** The book is opened in the view model (its text mapping and cover) before it plays. */
internal suspend fun app.player.ReaderViewModel.Companion.prepareBook(viewModel: app.player.ReaderViewModel, bookId: BookId) =
    viewModel.openBook(bookId)
