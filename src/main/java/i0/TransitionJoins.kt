// The animation-core names (package i0) of the reader route's slides (app/compose/bridge/
// NavigationMapper kinds 9 and 10), over the served androidx.compose.animation-core 1.12.0.
@file:JvmName("TransitionJoins")
@file:Suppress("ClassName")

package i0

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** The easings: a the tween's own default, FastOutSlowInEasing. */
object x_2 {
    /**
     * FastOutSlowInEasing is also tween's default easing, so passing a to d_2.p gives the same
     * curve as a tween with no easing.
     */
    @JvmField val a: Easing = FastOutSlowInEasing
}
