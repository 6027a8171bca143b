// Updater.set and the key-hash setter (q1.r_2.D, v) for a setter kept in a local of type e3.d_2
// (the plans screen keeps one setter local for both its column and its row).
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "UNCHECKED_CAST")

package q1

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/**
 * Java hands over the block as a raw Function2 whose first argument is the node, and the cast
 * gives it the receiver-lambda type that r_2.D takes. The cast is unchecked, so a block expecting
 * another value type fails only when the node is updated.
 */
fun r_2.D(value: Any?, composer: Composer, block: Function2<ComposeUiNode, *, Unit>) =
    r_2.D(value, composer, block as ComposeUiNode.(Any?) -> Unit)

/**
 * This works the same way for the key hash: the block receives the node and the Int hash that
 * r_2.v writes.
 */
fun r_2.v(composer: Composer, hash: Int, block: Function2<ComposeUiNode, *, Unit>) =
    r_2.v(composer, hash, block as ComposeUiNode.(Int) -> Unit)

/** A state's value read Java-style (State.getValue()), as the plans screen reads its view model's state. */
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value
