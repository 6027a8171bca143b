// Joins the renamed layout-node names (package e3) to the served androidx.compose.ui 1.12.0.
@file:JvmName("LayoutNodeJoins")
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package e3

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode.Companion's node constructor and setters. */
object f_2 {
    /**
     * Makes a new, empty layout node. The setters below each write one value into it: the
     * modifier, composition locals, measure policy or composite key hash.
     */
    @JvmField val b: () -> ComposeUiNode = ComposeUiNode.Constructor
    /**
     * Each setter takes the node and the value, so one setter object serves every node.
     */
    @JvmField val d = ComposeUiNode.SetModifier
    @JvmField val e = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val f = ComposeUiNode.SetMeasurePolicy
    @JvmField val g = ComposeUiNode.SetCompositeKeyHash
    /** Checks that no deactivated node is written. */
    @JvmField val h: ComposeUiNode.() -> Unit = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
}
