// The composition's view-model store owner as the routes' contents (app/navigation2/NavRouteContent)
// read it with their composer: lifecycle-viewmodel-compose's LocalViewModelStoreOwner.
package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

fun currentViewModelStoreOwner(composer: Composer): ViewModelStoreOwner? {
    var owner: ViewModelStoreOwner? = null
    // Running the lambda writes the CompositionLocal's current value into owner. Calling it
    // directly with the given composer reads that value in the caller's composition.
    val read: @Composable () -> Unit = { owner = LocalViewModelStoreOwner.current }
    @Suppress("UNCHECKED_CAST")
    (read as (Composer, Int) -> Unit)(composer, 0)
    // Null when no owner is provided.
    return owner
}
