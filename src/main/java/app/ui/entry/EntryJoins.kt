// The category route under the names that app/navigation2/ScreenContentLambda kind 2 uses: its view
// model (DispatchLambda kind 15's CategoryViewModel) and screen (app/books/screen's chipList).
package app.ui.entry

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.books.screen.BookListScreenKt
import app.books.screen.CategoryViewModel
import app.navigation.AppNavigator

/**
 * EntryViewModel is only a second name for CategoryViewModel, so a value typed either way is
 * accepted by EntryScreen. EntryScreen passes its arguments to chipList in the order it receives
 * them. Its !! turns a null shared-transition scope into a NullPointerException before chipList
 * runs.
 */
typealias EntryViewModel = CategoryViewModel

/** The graph's shared-transition scope is the main screen's (MainScreen.host), never null there. */
@Composable
fun EntryScreen(modifier: Modifier?, viewModel: CategoryViewModel, navController: AppNavigator, paddingValues: PaddingValues,
                sharedTransitionScope: SharedTransitionScope?, animatedContentScope: AnimatedContentScope) =
    BookListScreenKt.chipList(modifier, viewModel, navController, paddingValues, sharedTransitionScope!!, animatedContentScope)
