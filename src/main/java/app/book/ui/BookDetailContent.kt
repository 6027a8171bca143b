/*
 * Renders a book's detail sheet as a full-size box with a fixed vertical gradient behind a
 * two-item lazy list: a header built from the cover state, then the shared screen content. invoke
 * builds its padding from two sources: the top comes from the caller's inner padding and the
 * bottom from the constructor's padding. The header reads title, author, rating count, duration
 * and shared-bounds prefix from state.value, so changes to that State recompose it. The same
 * viewModel, navigator and transition scopes go to both items, with viewModel reaching
 * ScreenContent as detailsViewModel.
 */
package app.book.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.actions.BookHeader
import app.discover.ScreenContent
import app.navigation.AppNavigator
import app.reviews.ReviewsViewModel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import app.theme.AppDimens
import bookmodels.BookId
import cymeria.models.BookType

/** Gradient-backed lazy list holding the book header followed by the screen content. */
class BookDetailContent(
    val padding: PaddingValues,
    val state: State<BookCoverState>,
    val bookId: BookId,
    val viewModel: FetchConfig,
    val averageRating: Double,
    val bookType: BookType,
    val progress: Int,
    val navigator: AppNavigator,
    val sharedTransitionScope: SharedTransitionScope,
    val animatedVisibilityScope: AnimatedVisibilityScope,
    val reviewsViewModel: ReviewsViewModel,
) : SheetContentFunction {
    /**
     * The start and end values of innerPadding are ignored, so the list always spans the full
     * width.
     */
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Only top and bottom are inset; the bottom also adds the app's extra bottom inset.
        val resolvedPadding =
            PaddingValues(
                start = 0.dp,
                top = innerPadding.calculateTopPadding(),
                end = 0.dp,
                bottom = padding.calculateBottomPadding() + AppDimens.bottomInset,
            )

        // Four colours in verticalGradient are spaced evenly, so in a 900px-high box the top 300px
        // is solid surfaceContainerHigh, 300–600px blends, and 600–900px is solid background.
        Box(
            modifier =
                Modifier.fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                MaterialTheme.colorScheme.surfaceContainerHigh,
                                MaterialTheme.colorScheme.surfaceContainerHigh,
                                MaterialTheme.colorScheme.background,
                                MaterialTheme.colorScheme.background,
                            )
                        )
                    )
        ) {
            // As contentPadding, the insets move the first item below the top inset and let the
            // last item scroll clear of the bottom one, while scrolled items can still pass under
            // the top inset.
            LazyColumn(contentPadding = resolvedPadding) {
                item {
                    // The header gets its own solid surfaceContainerHigh fill, matching the
                    // gradient's top colour, so it stays solid as it scrolls over the blended part
                    // of the fixed background.
                    Box(
                        modifier =
                            Modifier.background(
                                MaterialTheme.colorScheme.surfaceContainerHigh,
                                RectangleShape,
                            )
                    ) {
                        // averageRating, bookType and progress come from the constructor rather
                        // than from state, so they change only when a new BookDetailContent is
                        // built.
                        BookHeader(
                            state = state,
                            bookId = bookId,
                            title = state.value.title,
                            author = state.value.author,
                            viewModel = viewModel,
                            numberOfRatings = state.value.numberOfRatings,
                            averageRating = averageRating,
                            durationSec = state.value.bookDurationInSeconds,
                            bookType = bookType,
                            progress = progress,
                            navigator = navigator,
                            sharedTransitionScope = sharedTransitionScope,
                            animatedVisibilityScope = animatedVisibilityScope,
                            coverSharedBoundsKeyPrefix = state.value.sharedBoundsPrefix,
                        )
                    }
                }
                // As the second item, ScreenContent always comes after the header in scroll order.
                item {
                    ScreenContent(
                        detailsViewModel = viewModel,
                        reviewsViewModel = reviewsViewModel,
                        navigator = navigator,
                        sharedTransitionScope = sharedTransitionScope,
                        animatedVisibilityScope = animatedVisibilityScope,
                    )
                }
            }
        }
    }
}
