// Joins the renamed Modifier and Alignment names (package e2) to the served androidx.compose.ui 1.12.0.
@file:JvmName("ModifierAlignmentJoins")
@file:Suppress("ClassName")

package e2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Modifier.then. */
fun Modifier.e(other: Modifier): Modifier = then(other)

/** The empty Modifier (the companion object), for callers that name it as a field. */
object o_2 {
    // The same value as ModifierCompanion.Companion: the empty modifier.
    @JvmField val b: Modifier = Modifier
}

/** Materializes composed modifiers against the composer's current locals. */
object a_2 {
    /**
     * Gives the same result as ComposedModifier.materialize; a modifier with no composed elements
     * comes back unchanged.
     */
    @JvmStatic fun c(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}

/** Alignment.Companion's values. */
object c_2 {
    /**
     * a to i are the nine two-axis alignments, row by row from top to bottom, each row start,
     * centre, end. Start and End follow the layout direction.
     */
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val g: Alignment = Alignment.BottomStart
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val i: Alignment = Alignment.BottomEnd
    /**
     * v, w and x align on the vertical axis only, for the children of a row.
     */
    @JvmField val v: Alignment.Vertical = Alignment.Top
    @JvmField val w: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val x: Alignment.Vertical = Alignment.Bottom
    /**
     * y, z and A align on the horizontal axis only, for the children of a column.
     */
    @JvmField val y: Alignment.Horizontal = Alignment.Start
    @JvmField val z: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val A: Alignment.Horizontal = Alignment.End
}
