// The book's page that NavGraphContent kind 0 calls with its composer, as its compiled form takes it
// (the screen is Compose source; plain Kotlin runs it through a composable lambda).
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.book.ui.BookDetailsViewModel
import app.navigation.AppNavigator
import app.reviews.ReviewsViewModel

/**
 * Called from plain code with a composer. Every argument goes unchanged to the Compose screen of
 * the same name, including a null modifier. The changed bits are not forwarded.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun BookDetailsScreen(modifier: Modifier?, viewModel: BookDetailsViewModel, reviewsViewModel: ReviewsViewModel, navigator: AppNavigator,
                      padding: PaddingValues, sharedTransitionScope: SharedTransitionScope, animatedScope: AnimatedContentScope,
                      composer: Composer, changed: Int) {
    // The lambda is built on each call, then its compiled form is invoked with the caller's
    // composer and 0. That places the screen in the calling composition.
    val content: @Composable () -> Unit = {
        app.reviews.ui.BookDetailsScreen(modifier, viewModel, reviewsViewModel, navigator, padding, sharedTransitionScope, animatedScope)
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
