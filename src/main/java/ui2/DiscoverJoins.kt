// Material 3 Scaffold under the name that app/discover/SubscriptionScreens.kt calls: the same ten
// arguments, changed flags and defaults as app.ui2.o6_2.a, which hands them to Scaffold.
package ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui2.o6_2

object Scaffolds {
    /**
     * Forwards all thirteen arguments to o6_2.a unchanged and in the same order, including nulls
     * and the changed and defaults bit masks, and returns its result. Callers must therefore
     * encode those masks exactly as they would for o6_2.a.
     */
    fun scaffold(
        modifier: Modifier?, topBar: Function2<Composer, Int, Any?>?, bottomBar: Function2<Composer, Int, Any?>?,
        snackbarHost: Function2<Composer, Int, Any?>?, floatingActionButton: Function2<Composer, Int, Any?>?,
        fabPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Function3<PaddingValues, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) = o6_2.a(
        modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor, contentColor,
        contentWindowInsets, content, composer, changed, defaults,
    )
}
