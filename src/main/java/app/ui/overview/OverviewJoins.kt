// My books under the names that app/navigation2's ScreenContentLambda and ViewModelFactoryLambda
// kind 3 use: its view model (app/bookdetail's BookViewModel(dataLayer)) and MyBooksScreen.
package app.ui.overview

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bookdetail.BookViewModel
import app.bookdetail.MyBooksScreen
import app.navigation.AppNavigator

/**
 * OverviewViewModel and BookViewModel name the same class, so either can be passed to
 * OverviewScreen.
 */
typealias OverviewViewModel = BookViewModel

/**
 * Reorders the arguments for MyBooksScreen, which takes padding, then navigator, then view model.
 * A null modifier becomes the plain Modifier, and the shared-transition scope goes through
 * unchanged, null included.
 */
@Composable
fun OverviewScreen(modifier: Modifier?, paddingValues: PaddingValues, navController: AppNavigator, viewModel: BookViewModel,
                   sharedTransitionScope: SharedTransitionScope?, animatedContentScope: AnimatedContentScope) =
    MyBooksScreen(modifier ?: Modifier, paddingValues, navController, viewModel, sharedTransitionScope, animatedContentScope)
