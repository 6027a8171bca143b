package app.book.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.account.AnalyticsTracker
import app.account.UserRepository
import app.book2.BookStaticDataRepository
import app.coroutine.BookFlag
import app.coroutine.RatingField
import app.coroutine.ReviewField
import app.fetch.ReaderViewModel
import app.fetch.isSignedIn
import app.viewmodel.analytics
import bookmodels.BookIdId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

// The data layer's parts under the names the book details view model and its coroutines read.

val ReaderViewModel.analytics: AnalyticsTracker get() = progressCoordinator.analytics as AnalyticsTracker
/**
 * audioQueue and sessionController both read playbackSession, so the view model's two names reach
 * one property.
 */
val ReaderViewModel.audioQueue get() = playbackSession
val ReaderViewModel.sessionController get() = playbackSession
val ReaderViewModel.bookLoader get() = staticDataRepository
/**
 * progressRepository reads progressCoordinator, the property analytics also reads from; the cast
 * there throws ClassCastException if its analytics is not an AnalyticsTracker.
 */
val ReaderViewModel.progressRepository get() = progressCoordinator
/**
 * Sign-in is read from the user repository on every call, not cached here.
 */
fun ReaderViewModel.isLoggedIn(): Boolean = userRepository.isSignedIn()

/**
 * The settings take the book id as Any and key it by toString(), so a String id is used as is and
 * any other id by its text.
 */
fun UserRepository.getBooleanSetting(flag: BookFlag, bookId: Any): Boolean = isBookFlagSet(flag, bookId.toString())
fun UserRepository.getIntSetting(@Suppress("UNUSED_PARAMETER") field: RatingField, bookId: Any): Int = getRating(bookId.toString())
/**
 * The field is passed on, so getReview decides which review text to return.
 */
fun UserRepository.getSetting(field: ReviewField, bookId: Any): String = getReview(field, bookId.toString())

/** The analytics event with its values as text (the view model gives the book's id as it is). */
fun AnalyticsTracker.logEvent(map: Map<String, Any>, eventName: String) = logEvent(map.mapValues { it.value.toString() }, eventName)

/**
 * The view model's NameCoroutine (a Java suspend lambda of two arguments) launched as a coroutine's
 * block. Its kinds 2 to 9, which NameCoroutine (kinds 0 and 1) lacks, are the page's jobs of the
 * same numbers (PageLoadCoroutine).
 */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launch(context: CoroutineContext = EmptyCoroutineContext, block: NameCoroutine): Job =
    if (block.kind >= 2) launch(context) { PageLoadCoroutine(block.kind, block.owner).run() }
    else launch(context, block = block as suspend CoroutineScope.() -> Unit)

/** The view model's status job (kind 1): the page's job 1 (PageLoadCoroutine). */
fun StatusCoroutine(viewModel: BookDetailsViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?, kind: Int): suspend CoroutineScope.() -> Unit =
    { PageLoadCoroutine(kind, viewModel).run() }

/** The book's saved settings under the view model's names: rating, review and whether ratings are open to the user. */
fun BookCoverState.copy(voted: Boolean, useEnhanced: Boolean, ratingValue: Int, reviewText: String, isLoggedIn: Boolean) =
    copy(voted = voted, useEnhanced = useEnhanced, ownRating = ratingValue, ownReviewText = reviewText, ratingEnabled = isLoggedIn)

/** The state with the user's name (NameCoroutine kind 1). */
fun withUserDisplayName(state: BookCoverState, name: String) = state.copy(userDisplayName = name)

/** NameCoroutine kind 0's book load: the book's description and reviews are requested. */
fun BookStaticDataRepository.load(book: BookIdId) = enqueueBookRequest(book)

/** The details view model under the name the details page's header and content take it. */
typealias FetchConfig = BookDetailsViewModel

/**
 * The details scaffold's content, a composable of the scaffold's inner padding (BookDetailContent),
 * which the scaffold (ScreenContent.java) runs as a composable lambda: invoke(padding, composer, changed).
 */
interface SheetContentFunction : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Implementations put the padded content here; the scaffold reaches it through the
     * three-argument invoke below.
     */
    @Composable
    fun invoke(innerPadding: PaddingValues)

    /**
     * The scaffold calls this with padding, composer and change mask; p3 is not read, and the body
     * composes with mask 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The composable lambda is cast to (Composer, Int) -> Unit to run invoke(PaddingValues) in
        // the given composer. p1 must be PaddingValues and p2 a Composer, or the casts throw
        // ClassCastException.
        val body: @Composable () -> Unit = { invoke(p1 as PaddingValues) }
        (body as (Composer, Int) -> Unit)(p2 as Composer, 0)
        // Returns kotlin.Unit as the Any? result that Function3 requires.
        return Unit
    }
}
