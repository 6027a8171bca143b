package app.book.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewModelScope
import app.account.AnalyticsTracker
import app.account.UserRepository
import app.book2.BookStaticData
import app.coroutine.BookFlag
import app.coroutine.BooksLoadLambda
import app.coroutine.RatingField
import app.coroutine.ReviewField
import app.fetch.ReaderViewModel
import app.fetch.isSignedIn
import bookmodels.BookIdId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

// The data layer's parts under the names the book details view model and its coroutines read.

val ReaderViewModel.analytics: AnalyticsTracker get() = progressCoordinator.analytics as AnalyticsTracker
val ReaderViewModel.audioQueue get() = playbackSession
val ReaderViewModel.sessionController get() = playbackSession
val ReaderViewModel.bookLoader get() = staticDataRepository
val ReaderViewModel.progressRepository get() = progressCoordinator
fun ReaderViewModel.isLoggedIn(): Boolean = userRepository.isSignedIn()

fun UserRepository.getBooleanSetting(flag: BookFlag, bookId: Any): Boolean = isBookFlagSet(flag, bookId.toString())
fun UserRepository.getIntSetting(@Suppress("UNUSED_PARAMETER") field: RatingField, bookId: Any): Int = getRating(bookId.toString())
fun UserRepository.getSetting(field: ReviewField, bookId: Any): String = getReview(field, bookId.toString())

/** The analytics event with its values as text (the view model gives the book's id as it is). */
fun AnalyticsTracker.logEvent(map: Map<String, Any>, eventName: String) = logEvent(map.mapValues { it.value.toString() }, eventName)

/** The view model's NameCoroutine (a Java suspend lambda of two arguments) launched as a coroutine's block. */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launch(context: CoroutineContext = EmptyCoroutineContext, block: NameCoroutine): Job =
    launch(context, block = block as suspend CoroutineScope.() -> Unit)

/** The book's saved settings under the view model's names: rating, review and whether ratings are open to the user. */
fun BookCoverState.copy(voted: Boolean, useEnhanced: Boolean, ratingValue: Int, reviewText: String, isLoggedIn: Boolean) =
    copy(voted = voted, useEnhanced = useEnhanced, ownRating = ratingValue, ownReviewText = reviewText, ratingEnabled = isLoggedIn)

/** The state with the user's name (NameCoroutine kind 1). */
fun withUserDisplayName(state: BookCoverState, name: String) = state.copy(userDisplayName = name)

/** NameCoroutine kind 0 (the screen's add button): the book goes to My books (BooksLoadLambda kind 0). */
fun addToMyBooks(viewModel: BookDetailsViewModel, book: BookIdId) {
    runBlocking { BooksLoadLambda(viewModel.progressRepository, book.id, 0).invoke(this) }
}

/**
 * The remove action (PageLoadCoroutine's job 10, out of the build): the book leaves My books
 * (BooksLoadLambda kind 1).
 */
fun removeFromMyBooks(viewModel: BookDetailsViewModel) {
    runBlocking { BooksLoadLambda(viewModel.progressRepository, viewModel.book.id.toString(), 1).invoke(this) }
}

/** The details view model under the name the details page's header and content take it. */
typealias FetchConfig = BookDetailsViewModel

/**
 * The details scaffold's content, a composable of the scaffold's inner padding (BookDetailContent),
 * which the scaffold (ScreenContent.java) runs as a composable lambda: invoke(padding, composer, changed).
 */
interface SheetContentFunction : Function3<Any?, Any?, Any?, Any?> {
    @Composable
    fun invoke(innerPadding: PaddingValues)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val body: @Composable () -> Unit = { invoke(p1 as PaddingValues) }
        (body as (Composer, Int) -> Unit)(p2 as Composer, 0)
        return Unit
    }
}

/**
 * NameCoroutine's kinds 2 to 9, which the view model starts and NameCoroutine lacks. The data
 * layer holds the sources of kind 7 only: the book's data, requested, then written as
 * BookDetailsLoader's loadBookData does (PageLoadCoroutine's job 7) once the book's metadata is in,
 * again at each change, with its chapters from the book's text.
 */
fun startJob(viewModel: BookDetailsViewModel, kind: Int) {
    if (kind != 7) return
    val book = viewModel.book
    val repository = viewModel.dataLayer.staticDataRepository
    repository.enqueueBookRequest(book)
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        val chapters = repository.requestFullText(book)?.sections.orEmpty()
        combine(repository.processedMetadata, repository.bookMetadata) { processed, descriptions ->
            processed[book]?.let { BookStaticData(it, descriptions[book], null) }
        }.filterNotNull().collect { row ->
            val metadata = row.processedMetadata.metadata
            val narrators = row.processedMetadata.narrators
            viewModel.state.update {
                it.copy(
                    title = metadata.title,
                    author = metadata.author,
                    narrators = narrators ?: listOf<String>(),
                    narratorIds = metadata.narratorsIds,
                    // Two or more narrators show the first name plus ", ...".
                    narratorsShortString = if (narrators.isNullOrEmpty()) "" else if (narrators.size == 1) narrators[0] else narrators[0] + ", ...",
                    firstNarratorName = narrators?.getOrNull(0) ?: "",
                    summary = row.descriptionAndReviews?.summary ?: "",
                    triggerWarning = row.descriptionAndReviews?.triggerWarning ?: "",
                    bookDurationInSeconds = metadata.durationInSeconds,
                    numberOfRatings = metadata.numberOfRatings,
                    type = metadata.type,
                    coverDesigner = metadata.coverDesigner,
                    bookMetadata = metadata,
                    chapters = chapters,
                )
            }
        }
    }
}
