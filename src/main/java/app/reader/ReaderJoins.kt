/*
 * Adapters give the reader's code its own names for player, bookmark, storage and navigation
 * members held elsewhere. PlayerNavigator bundles the player view model with an optional app
 * navigator. BookmarkStore runs BooksLoadLambda with kind 0 to save a bookmark and kind 1 to
 * remove one. GoToSectionCoroutine wraps a SectionNavigator move as a two-argument function
 * object. The file-wide suppression covers the unchecked cast of its suspend lambda.
 */
@file:Suppress("UNCHECKED_CAST")

package app.reader

import android.content.SharedPreferences
import app.account.OpenedState
import app.account.PlayerState
import app.account.UserRepository
import app.bridge.StorageHolder
import app.coroutine.BooksLoadLambda
import app.fetch.ReaderViewModel as DataLayer
import app.navigation.AppNavigator
import app.viewmodel.BookViewModel
import bookmodels.BookId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation
import app.player.ReaderViewModel as PlayerViewModel

// The members the reader's code calls, under its names, over the classes that hold them.

/**
 * The reader's player navigator: the player's view model, which opens the book for listening and
 * stops it, and the route's app navigator ([navigateUp]; none where a test composes the reader).
 */
class PlayerNavigator(val playerViewModel: PlayerViewModel, val appNavigator: AppNavigator? = null) {
    /**
     * With no app navigator, or one without a navController, nothing happens and the result is
     * null.
     */
    fun navigateUp() = appNavigator?.navController?.navigateUp()

    fun openBook(book: BookId, onStarted: () -> Unit) = playerViewModel.loadBook(book, onStarted)

    /**
     * Only pauses, through the playback controller; close, below, goes through the playback
     * session's closePlayer instead.
     */
    suspend fun stop() = playerViewModel.dataLayer.playbackController.pause()
}

suspend fun PlayerViewModel.reload() = refreshPlayback()

suspend fun PlayerViewModel.close() = dataLayer.playbackSession.closePlayer()

/** The reader's bookmark of a book: the book kept in My books (the user database's MY_BOOKS shelf). */
class BookmarkStore(private val progress: BookViewModel) {
    // The book id is passed as a string. The lambda runs in a child scope, so the call returns
    // only after the work started in it has finished.
    suspend fun saveFor(book: BookId) = coroutineScope { BooksLoadLambda(progress, book.id.toString(), 0).invoke(this) }

    suspend fun removeFor(book: BookId) = coroutineScope { BooksLoadLambda(progress, book.id.toString(), 1).invoke(this) }
}

/**
 * Creates a new BookmarkStore over the data layer's progressCoordinator on every read.
 */
val DataLayer.bookmarkStore: BookmarkStore get() = BookmarkStore(progressCoordinator)

/** The settings file on the device. */
val UserRepository.localStore: StorageHolder get() = store

val StorageHolder.prefs: SharedPreferences get() = target.preferences

/** The player's state, as the reader asks it for the book it holds ([bookId]: null while closed). */
val PlayerState.book: PlayerState get() = this

/**
 * Only an OpenedState carries a book; any other state, or an opened one without a media state,
 * gives null.
 */
val PlayerState.bookId: BookId? get() = (this as? OpenedState)?.openedMediaPlayerState?.bookId

/** The reader's tap detection counts taps once the pages are ready ([ReaderViewModel.isInitialized]). */
typealias SelectionConfig = ReaderViewModel

/** The reader's view model under the name the reader's page (NavGraphContent) and its route take it. */
typealias WordDetailViewModel = ReaderViewModel

/**
 * The chapters sheet's tap (app/components/ActionRunner variant 1) as a compiled suspend lambda
 * (scope, continuation): SectionNavigator moves the reader to section [targetIdx].
 */
class GoToSectionCoroutine(private val vm: ReaderViewModel, private val targetIdx: Int, private val samePageEnd: Boolean, continuation: Continuation<*>?) :
    (Any?, Any?) -> Any? {
    /**
     * The body runs SectionNavigator's navigate in the scope passed to invoke.
     */
    private val body: suspend CoroutineScope.() -> Unit = { SectionNavigator(vm, targetIdx, samePageEnd).navigate() }

    /**
     * Calls the suspend body as a plain function of scope and continuation; the continuation it is
     * given resumes the caller once the move finishes.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as (Any?, Any?) -> Any?)(scope, continuation)
}

/** The reader's navigation job, which ActionRunner variant 1 reads into a local it does not use. */
object ReaderNavigation {
    /**
     * A single Job with no parent, created when the object is first used.
     */
    val job: Job = Job()
}

/** After the chapters sheet's tap: the sheet closes. */
fun ReaderViewModel.onNavigated() = clearPlayerState()
