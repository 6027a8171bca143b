/*
 * Draws the reviews list's header item from the State it holds: the ratings header, then a 16 dp
 * spacer. The list calls it with scope, composer and changed, and the body is composed with that
 * composer.
 */
package ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reviews.ReviewsState
import app.reviews.ui.ratingsHeader

/**
 * Exists nowhere: written from its one caller, the reviews screen's list (app/ui2/DispatchingLambda
 * kind 15), whose header item it is (kind 8, over the reviews' [state]): the ratings header
 * (app/reviews/ui's ratingsHeader) and 16 dp above the reviews.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(private val state: State<*>, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * composer must be a Compose Composer, or the cast throws. The header is drawn the same way
     * whatever scope, changed or kind is given.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            ratingsHeader(uiState = state as State<ReviewsState>)
            Spacer(Modifier.height(16.dp))
        }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        // Returns Unit to fit the Any? result of the item function.
        return Unit
    }
}
