/*
 * A Compose modifier node that links drag targets through child and parent references and routes
 * drag callbacks along them. onMoved keeps the current child while the drag position stays inside
 * it and otherwise searches descendants for a new one. It then sends enter, move and exit calls
 * depending on whether a child appeared, disappeared or changed, and records the result. onDetach
 * drops both links, and onRemeasured keeps the latest measured size in nodeId.
 */
package app.ui.dragdrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.traverseDescendants
import androidx.compose.ui.unit.IntSize

import app.bridge.MultiTypeHandler

import geometry.containsPosition

import kotlin.jvm.internal.Ref

import app.ui.lambda.MixedActionLambda

import network.dragEventToOffset

class DragAndDropTargetNode: Modifier.Node(), TraversableNode, LayoutAwareModifierNode {
    var child: DragAndDropTargetNode? = null
    var parent: DragAndDropTargetNode? = null
    var nodeId = IntSize.Zero

    override fun onRemeasured(size: IntSize) {
        nodeId = size
    }

    override val traverseKey: Any
        get() = DragAndDropTraverseKey

    override fun onDetach() {
        parent = null
        child = null
    }

    fun onDrop(dragEvent: MultiTypeHandler): Boolean {
        // The child is asked first and then the parent, so a node with neither link reports false.
        return child?.onDrop(dragEvent) ?: parent?.onDrop(dragEvent) ?: false
    }

    fun onEntered(dragEvent: MultiTypeHandler) {
        // When a parent exists its call returns Unit, which is non-null, so the child is only
        // reached when parent is null.
        parent?.onEntered(dragEvent) ?: child?.onEntered(dragEvent)
    }

    fun onExited(dragEvent: MultiTypeHandler) {
        parent?.onExited(dragEvent)
        child?.onExited(dragEvent)
        // Clearing the child makes the next onMoved treat any child it finds as a fresh enter.
        child = null
    }

    fun onMoved(dragEvent: MultiTypeHandler) {
        val currentChild = child
        val newChild = if(currentChild != null &&
            currentChild.containsPosition(dragEvent.dragEventToOffset())
        ) {
            currentChild
        } else {
            // Descendants are searched only while the node is attached; a detached node ends up
            // with no child.
            if(node.isAttached) {
                val v = Ref.ObjectRef<Any?>()
                traverseDescendants(MixedActionLambda(v, this, dragEvent, 7))
                // The search result is left in v and is null when no node was found.
                v.element as DragAndDropTargetNode?
            } else null
        }
        // For example, with no current child and a found child A, A is entered and moved, then the
        // parent gets an exit.
        if(newChild != null && currentChild == null) {
            //enter
            newChild.onEntered(dragEvent)
            newChild.onMoved(dragEvent)
            parent?.onExited(dragEvent)
        } else if(newChild == null && currentChild != null) {
            //exit
            parent?.onEntered(dragEvent)
            parent?.onMoved(dragEvent)
            currentChild.onExited(dragEvent)
        } else if(newChild != currentChild) {
            //exit & enter
            newChild?.onEntered(dragEvent)
            newChild?.onMoved(dragEvent)
            currentChild?.onExited(dragEvent)
        } else {
            // same child
            newChild?.onMoved(dragEvent) ?: parent?.onMoved(dragEvent)
        }
        child = newChild
    }

    fun onEnded(dragEvent: MultiTypeHandler) {
        // Uses the same precedence as onEntered: the child is reached only when there is no
        // parent.
        parent?.onEnded(dragEvent) ?: child?.onEnded(dragEvent)
    }
}
