// The plans screen's top bar (w_2.e), as the plans screen calls it.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package app.ui2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Material 3 TopAppBar as the plans screen calls it: modifier, title (its one composable slot),
 * navigationIcon, expandedHeight, windowInsets, colors, scrollBehavior; no actions and no defaults
 * mask. A null or zero argument is the default, as the zero expandedHeight of w_2.d's callers is.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun w_2.e(
    modifier: Modifier?, title: Function2<Composer, Int, Any?>, navigationIcon: Function2<Composer, Int, Any?>?,
    expandedHeight: Float, windowInsets: WindowInsets?, colors: TopAppBarColors, scrollBehavior: TopAppBarScrollBehavior?,
    composer: Composer, changed: Int,
) {
    // Draws a Material 3 TopAppBar for callers that pass raw composable functions, a Float height
    // and a Composer. The bar runs in a composable lambda cast to (Composer, Int) and called with
    // the caller's composer. title and navigationIcon are each wrapped in a slot lambda that calls
    // them with the composer current inside that slot, and a null navigationIcon leaves its slot
    // empty. Only exactly 0f selects the default height: 64f gives Dp(64f), and any other non-zero
    // value is used as given. colors and scrollBehavior pass through, and changed is not read.
    val body: @Composable () -> Unit = {
        TopAppBar(
            title = { title(currentComposer, 0) },
            modifier = modifier ?: Modifier,
            navigationIcon = { navigationIcon?.invoke(currentComposer, 0) },
            expandedHeight = if (expandedHeight == 0.0f) TopAppBarDefaults.TopAppBarExpandedHeight else Dp(expandedHeight),
            windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
            colors = colors,
            scrollBehavior = scrollBehavior,
        )
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
