package m1

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.AppNavigator
import app.reviews.ReviewsState
import app.reviews.ui.ratingsHeader
import app.reviews.ui.reviewItem

/**
 * The lazy lists' content lambdas (m1.p0_2 kind 2 builds kind 15 with the reviews screen's state
 * and navigator): kind 15 lists the ratings header, 16 dp of space, and each review of the book.
 */
class r6_2(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val uiState = first as State<ReviewsState>
                val navigator = second as AppNavigator
                val list = scope as LazyListScope
                list.item {
                    ratingsHeader(uiState = uiState)
                    Spacer(Modifier.height(16.dp))
                }
                list.items(uiState.value.reviews) { review -> reviewItem(uiState = uiState, review = review, navController = navigator) }
            }
        }
        return Unit
    }
}
