/*
 * Supplies the manager's single rootNode as the modifier node instead of creating a fresh one.
 * update does nothing, equality is by identity, and the hash comes from the root node.
 */
package app.ui.dragdrop

import androidx.compose.ui.node.ModifierNodeElement

class DragAndDropTargetElement(
    val node: DragAndDropManager
): ModifierNodeElement<DragAndDropTargetNode>() {
    override fun create(): DragAndDropTargetNode {
        return node.rootNode
    }

    override fun update(node: DragAndDropTargetNode) {}

    override fun hashCode() = node.rootNode.hashCode()

    override fun equals(other: Any?) = this === other
}
