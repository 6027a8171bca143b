// The layout node's constructor and setter types under their R8 names, as the plans screen
// (app/plans) keeps ComposeUiNode's constructor and setters (e3.f_2) in typed locals: e_2 the
// constructor, d_2 a setter of one value, c_2 the block that runs on a new node.
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "UNCHECKED_CAST")

package e3

import androidx.compose.ui.node.ComposeUiNode

/**
 * Matches f_2.b's type, so the constructor fits a typed local.
 */
typealias e_2 = () -> ComposeUiNode

/**
 * The node comes first and a value of any type second, so one alias fits all four setters.
 */
typealias d_2 = Function2<ComposeUiNode, *, Unit>

/**
 * Matches f_2.h, the check run on a node.
 */
typealias c_2 = ComposeUiNode.() -> Unit
