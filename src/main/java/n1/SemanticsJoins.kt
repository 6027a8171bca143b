// Joins the renamed semantics/layout-id helpers (package n1) to the served androidx.compose.ui 1.12.0.
@file:JvmName("SemanticsJoins")
@file:Suppress("ClassName")

package n1

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics

/**
 * j makes the modified node one traversal group, so screen readers visit its children together
 * before moving on; n casts a measured child to Measurable and reads its layoutId, which is null
 * when no id was set.
 */
object j_2 {
    /** Marks the surface as one traversal group for accessibility, as Material 3 surfaces do. */
    @JvmStatic fun j(modifier: Modifier): Modifier = modifier.semantics { isTraversalGroup = true }
    /** The layout id of a child. */
    @JvmStatic fun n(measurable: Any): Any? = (measurable as Measurable).layoutId
}
