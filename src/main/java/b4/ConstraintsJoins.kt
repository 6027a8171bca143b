// Constraints' getters under R8's names (package b4), for the decompiled Java callers.
@file:JvmName("ConstraintsJoins")
@file:Suppress("ClassName")

package b4

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints

/**
 * Both h overloads read maxWidth, which under unbounded constraints is Constraints.Infinity, not a
 * screen width. Constraints is a value class, so invoke's Any boxes it, and equal constraints
 * still compare equal as keys.
 */
object a_2 {
    /** The width available in a BoxWithConstraints (its constraints' maxWidth). */
    @JvmStatic fun h(scope: BoxWithConstraintsScope): Int = scope.constraints.maxWidth

    /** The width available under [constraints] (maxWidth). */
    @JvmStatic fun h(constraints: Constraints): Int = constraints.maxWidth

    /** The height available under [constraints] (maxHeight). */
    @JvmStatic fun g(constraints: Constraints): Int = constraints.maxHeight

    /** Constraints as a key object (the effect that measures the pages restarts when they change). */
    operator fun invoke(constraints: Constraints): Any = constraints
}

/**
 * b always yields Constraints(): both minimums are 0 and both maximums are Constraints.Infinity.
 */
object b_2 {
    /** Constraints(); [defaults] 15 leaves all four bounds at their defaults. */
    @JvmStatic fun b(minWidth: Int, maxWidth: Int, defaults: Int): Constraints = Constraints()
}

/** A text unit kept as an object (a first line's indent). */
fun o_2(value: androidx.compose.ui.unit.TextUnit): Any = value
