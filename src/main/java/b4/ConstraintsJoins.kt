// Constraints' getters under R8's names (package b4), for the decompiled Java callers.
@file:JvmName("ConstraintsJoins")
@file:Suppress("ClassName")

package b4

import androidx.compose.foundation.layout.BoxWithConstraintsScope

object a_2 {
    /** The width available in a BoxWithConstraints (its constraints' maxWidth). */
    @JvmStatic fun h(scope: BoxWithConstraintsScope): Int = scope.constraints.maxWidth
}
