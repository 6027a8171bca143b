// A review's row under the name that app/compose/ReaderItemContent kind 1 (the reviews screen's
// rows) calls: app/reviews/ui's reviewItem, with its default modifier where the row passes none.
package reviews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.book.ui.ReviewData
import app.navigation.AppNavigator
import app.reviews.ReviewsState
import app.reviews.ui.reviewItem

/**
 * A null modifier falls back to the empty Modifier. The cast of uiState is unchecked, so a state
 * holding another type throws ClassCastException only where its value is read.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ReviewItem(modifier: Modifier?, uiState: State<*>, review: ReviewData, navController: AppNavigator) =
    reviewItem(modifier ?: Modifier, uiState as State<ReviewsState>, review, navController)
