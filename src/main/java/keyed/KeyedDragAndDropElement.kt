/*
 * Carries a source lambda into a KeyedDragAndDropNode. Two elements are equal only when they hold
 * the same lambda instance, so passing a new lambda makes Compose call update, which swaps the
 * lambda into the existing node.
 */
package keyed

import androidx.compose.ui.node.ModifierNodeElement

internal class KeyedDragAndDropElement(
    val source: () -> Any?
): ModifierNodeElement<KeyedDragAndDropNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyedDragAndDropElement) return false
        if (source !== other.source) return false
        return true
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun update(node: KeyedDragAndDropNode) {
        node.source = source
    }

    override fun create(): KeyedDragAndDropNode {
        return KeyedDragAndDropNode(source = source)
    }
}
