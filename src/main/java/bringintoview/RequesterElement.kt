/*
 * Builds RequesterNodes tied to a registry. Equality and hash follow the owner, so an equal owner
 * keeps the existing node.
 */
package bringintoview

import androidx.compose.ui.node.ModifierNodeElement

internal class RequesterElement(
    val owner: RequesterRegistry
) : ModifierNodeElement<RequesterNode>() {
    override fun create(): RequesterNode = RequesterNode().apply { this.registry = owner }
    override fun equals(other: Any?): Boolean {
        return this === other || (other is RequesterElement && owner == other.owner)
    }
    /**
     * Moves the node out of its old registry's list and into the new owner's list.
     */
    override fun update(node: RequesterNode) {
        node.registry?.nodes?.remove(node)
        node.registry = owner
        owner?.nodes?.add(node)
    }
    override fun hashCode(): Int = owner.hashCode()
}
