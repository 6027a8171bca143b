/*
 * Exposes data-layer repositories and the Discover state under the getter and property names the
 * discover code reads, and adds small Compose helpers. getBookStates merges the library list and
 * the status rows into one flow of whole percentages and emits whenever either source changes. For
 * example, a row with progress_fraction 0.425 gives rint(42.5) = 42, because rint rounds halves to
 * even, and a missing fraction gives 0. The DiscoverState properties rekey the state's lists and
 * maps by book id through toBookId, so lookups with a Book value match.
 */
package app.discover

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.account.BookState
import app.account.BooksProgressData
import app.book2.BookStaticDataRepository
import app.book2.UserBookLists
import app.fetch.ReaderViewModel
import app.fetch.audioQueue
import app.fetch.bookLoader
import app.fetch.bookRepository
import app.fetch.playerState
import app.fetch.state
import app.flow3.PremiumChecker
import app.ids.toBookId
import app.navigation.AppNavigator
import a6.Coordinator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

// The data layer's parts under the getter names the discover view model reads them by; the
// state's book, status row and book data under its names.

fun ReaderViewModel.getAudioQueue(): UserBookLists = audioQueue
/**
 * The user's books with their progress, as SuspendStateUpdater kind 0 takes them: My books in the
 * list's order, and each book's progress in percent of its status row (as MyBooksMapper, out, writes it).
 */
fun UserBookLists.getBookStates(): Flow<BooksProgressData> = combine(libraryBooks, statuses) { myBooks, statuses ->
    BooksProgressData(myBooks, statuses.mapValues { (_, row) -> BookState(Math.rint((row.progress_fraction ?: 0.0) * 100).toInt()) })
}
/**
 * These getters only forward to data-layer properties and cache nothing, so each call reads the
 * repository current at that moment.
 */
fun ReaderViewModel.getPlayerState(): PremiumChecker = playerState
val PremiumChecker.e: PremiumChecker get() = bookRepository
fun PremiumChecker.getPremiumState() = state
fun ReaderViewModel.getBookLoader(): BookStaticDataRepository = bookLoader
fun BookStaticDataRepository.getBookStaticDataMapping() = processedMetadata
/** The recommendations coordinator (app.data.BookViewModel kind 22) and its suggestions, as the view model seeds and follows them. */
fun ReaderViewModel.getOfflineRepository(): Coordinator = codecCoordinator
/**
 * The cast is unchecked: it only checks that the slot is a MutableStateFlow, and a wrong element
 * type shows up only when an entry is used as a Book.
 */
@Suppress("UNCHECKED_CAST")
fun Coordinator.getMyBooks() = tertiary as MutableStateFlow<List<Book>>

/** A book of the user's library, by its id. */
typealias Book = bookmodels.BookId

/** A book's progress in percent (BooksProgressData's, which SuspendStateUpdater kind 0 writes). */
typealias BaseBookRepository = BookState

/** A book's catalogue metadata (title, author, narrators). */
typealias BookInfo = app.book2.BookProcessedMetadata

// The Discover screen's names (SubscriptionScreens.kt, ScreenContent.kt, BookActionHandler.kt).

/** The empty header above the Discover shelf. */
object DiscoverSingletons {
    /**
     * A getter, so placeholderContent is read again on every access instead of being captured
     * once.
     */
    val HEADER get() = placeholderContent
}

/** Material 3 Text, under the name ScreenLambdas' labels (kinds 12-16, the My books tabs) call it by. */
typealias Text = app.ui2.Text

/** The empty message's action: kind 0 opens the Home tab. */
typealias NavigatorAction = ViewModelAction0

/** ShowContent's restart lambda, SwitchFunction2 kind 0. */
typealias ShowContentRestart = SwitchFunction2

/** The state under the shelf's names, keyed by book. */
internal val DiscoverState.items: List<Book> get() = suggestionsBookIds.map { it.toBookId() }
/**
 * Keys go through toBookId; if two keys map to the same book, only the last entry is kept.
 */
internal val DiscoverState.itemStates: Map<Book, BookInfo?> get() = bookStaticDataMapping.mapKeys { it.key.toBookId() }
/**
 * Keys that are already a Book pass through unchanged; any other key must be a String, or the cast
 * throws.
 */
internal val DiscoverState.itemProgress: Map<Book, *> get() = (bookStates as Map<*, *>).mapKeys { (key) -> key as? Book ?: (key as String).toBookId() }
internal val DiscoverState.isLoading: Boolean get() = isPremiumUser
internal val DiscoverState.itemExtras: Map<Book, String> get() = librivoxCoverJpgUrlMapping.mapKeys { it.key.toBookId() }

/** The scaffold's inner padding plus some dp. */
operator fun Dp.plus(other: Int): Dp = this + other.dp

/** The route's bottom padding. */
val PaddingValues.bottom: Dp get() = calculateBottomPadding()

/** Whether the group's body runs: the force bit, or the parameters' change. */
@OptIn(InternalComposeApi::class)
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** Ends a node (true) or a replace group (false). */
fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** The restart lambda of a recompose scope. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.block: Any
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value as (Composer, Int) -> Unit)
