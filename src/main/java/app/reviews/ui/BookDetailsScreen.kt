package app.reviews.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.book.ui.BookDetailsViewModel
import app.book.ui.ScreenContent
import app.navigation.AppNavigator
import app.reviews.ReviewsViewModel

/**
 * The book details screen at the book's route (app/navigation2/NavGraphContent kind 0): the details
 * scaffold (app/book/ui/ScreenContent) over the details view model's state, with the book's
 * reviews view model. The route's own padding is the navigation host's, so the scaffold gets none.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun BookDetailsScreen(
    modifier: Modifier?,
    viewModel: BookDetailsViewModel,
    reviewsViewModel: ReviewsViewModel,
    navigator: AppNavigator,
    sharedTransitionScope: SharedTransitionScope,
    animatedScope: AnimatedContentScope,
) {
    val state = viewModel.stateHolder.collectAsState()
    ScreenContent(state, viewModel.book, viewModel, navigator, PaddingValues(), sharedTransitionScope, animatedScope, reviewsViewModel)
        .invoke(currentComposer, 0)
}
