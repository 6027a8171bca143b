// The mini player's content (app/player/ControlsLambda) names its layouts' pieces in package q0
// by these names, over the joins of q0's R8 names (SizeModifierJoins.kt, PaddingArrangementJoins.kt).
@file:Suppress("UNCHECKED_CAST")

package q0

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** Arrangement's Start and spacedBy(dp). */
object Arrangement {
    /**
     * This is the same object as g_2.a, which is foundation's Arrangement.Start.
     */
    @JvmField val Start: androidx.compose.foundation.layout.Arrangement.Horizontal = g_2.a
    /**
     * An Int spacing goes through g_2.g(Int), so spacedBy(8) leaves 8 dp between children.
     */
    @JvmStatic fun spacedBy(space: Int): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = g_2.g(space)
}

/**
 * The bar's outer layout: its row above its progress bar (the class's "a progress indicator below
 * the rows"), so a column's measure policy.
 */
object MeasurePolicies {
    /**
     * Whatever its name, this builds a column's measure policy through r_2.a: the Vertical
     * arrangement stacks the children from top to bottom, and the Horizontal alignment places each
     * one across.
     */
    @JvmStatic fun rowMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        r_2.a(arrangement, alignment, composer, changed)
}

/** A row's measure policy (the bar's cover-and-buttons row and its button row). */
object RowHelpers {
    /**
     * A row's measure policy comes from n1_2.a, and both builders need the composer because they
     * run composable code.
     */
    @JvmStatic fun rowMeasure(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        n1_2.a(arrangement, alignment, composer, changed)
}

/** Modifier.fillMaxWidth(fraction). */
object ComposeLocalProvider {
    /**
     * No weight is involved here: a fraction of 0.5 fills half of the incoming maximum width, and
     * 1 fills all of it.
     */
    @JvmStatic fun fillWeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}

/** Padding (horizontal, vertical dp) and a Spacer. */
object LayoutCompose {
    /**
     * The Ints are dp: (16, 8) gives 16 dp on the left and right and 8 dp above and below.
     */
    @JvmStatic fun withPadding(modifier: Modifier, horizontal: Int, vertical: Int): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun spacer(modifier: Modifier, composer: Composer) {
        // The Spacer is composable, so it runs as a lambda on the caller's composer with changed
        // 0.
        val body: @Composable () -> Unit = { Spacer(modifier) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** A row child's weight (RowScope.weight(weight, fill)). */
class RowWeight(weight: Float, fill: Boolean) : Modifier by a1_2(weight, fill)
