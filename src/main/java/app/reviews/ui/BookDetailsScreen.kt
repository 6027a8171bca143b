/*
 * A composable that collects the details view model's state, starts loading a colour from the
 * book's cover and wraps the details scaffold in a theme whose surfaceContainerHigh is that
 * colour. The colour lives in a remembered state keyed on the book, which loadCoverUrl receives
 * together with the fallback; until a colour arrives it holds the surrounding theme's own
 * surfaceContainerHigh.
 */
package app.reviews.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil3.SingletonImageLoader
import app.theme.loadCoverUrl
import app.book.ui.BookDetailsViewModel
import app.book.ui.ScreenContent
import app.navigation.AppNavigator
import app.reviews.ReviewsViewModel

/**
 * The book details screen at the book's route (app/navigation2/NavGraphContent kind 0): the details
 * scaffold (app/book/ui/ScreenContent) over the details view model's state, with the book's
 * reviews view model, in the graph's [padding].
 * The page takes its colour from the book's cover (app/theme's loadCoverUrl): the colour of the
 * header and top bar (surfaceContainerHigh), the theme's until the cover is in.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun BookDetailsScreen(
    modifier: Modifier?,
    viewModel: BookDetailsViewModel,
    reviewsViewModel: ReviewsViewModel,
    navigator: AppNavigator,
    padding: PaddingValues,
    sharedTransitionScope: SharedTransitionScope,
    animatedScope: AnimatedContentScope,
) {
    // The State object, not its value, is handed to ScreenContent, which reads it there.
    val state = viewModel.stateHolder.collectAsState()
    val context = LocalContext.current
    val fallbackColor = MaterialTheme.colorScheme.surfaceContainerHigh
    // Keyed on the book, so another book starts again from the fallback; the fallback is captured
    // at creation and does not follow later theme changes.
    val themeColor = remember(viewModel.book) { mutableStateOf(fallbackColor) }
    // Runs again when the book changes, and the previous run's coroutine is cancelled then.
    LaunchedEffect(viewModel.book) {
        loadCoverUrl(viewModel.dataLayer.staticDataRepository, viewModel.book, SingletonImageLoader.get(context), context, fallbackColor, themeColor)
    }
    // Only surfaceContainerHigh is replaced; the rest of the colour scheme is the surrounding
    // theme's.
    MaterialTheme(colorScheme = MaterialTheme.colorScheme.copy(surfaceContainerHigh = themeColor.value)) {
        // ScreenContent builds a content lambda that is invoked at once with the current composer
        // and 0 changed bits.
        ScreenContent(state, viewModel.book, viewModel, navigator, padding, sharedTransitionScope, animatedScope, reviewsViewModel)
            .invoke(currentComposer, 0)
    }
}
