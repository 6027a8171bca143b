/*
 * Acts as a composable slot lambda that gets the composer and changed flags as plain objects. For
 * kind 1 it draws the review top bar from the current state's title and hands the stored navigator
 * to topBar.
 */
package app.bookdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.navigation.AppNavigator
import app.reviews.ReviewsState
import app.reviews.ui.topBar

/**
 * The reviews screen's slot lambdas (app/analytics/AppUtils' screenContent builds kind 1 with the
 * screen's state and navigator and gives it to the scaffold as its top bar): kind 1 is the review
 * top bar titled with the book, whose back goes back.
 */
class ReviewsContent(@JvmField val state: Any?, @JvmField val navController: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Kinds other than 1 draw nothing and still return Unit.
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val uiState = state as State<ReviewsState>
                // The title is read inside the body, so the bar follows later state values.
                val body: @Composable () -> Unit = { topBar(uiState.value.title, navController as AppNavigator) }
                @Suppress("UNCHECKED_CAST")
                (body as (Composer, Int) -> Unit)(composer as Composer, 0)
            }
        }
        return Unit
    }
}
