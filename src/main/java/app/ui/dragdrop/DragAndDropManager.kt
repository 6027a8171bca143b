/*
 * Routes Android view drag events into a tree of Compose drag targets rooted at rootNode, wrapping
 * each DragEvent in a MultiTypeHandler. Start and end walk the root and then its descendants with
 * visitor functions. Enter, location, drop and exit go to the root, which forwards them along its
 * child and parent links. Only start and drop can report a result to the view; every other action
 * returns false. targetElement exposes rootNode as a modifier.
 */
package app.ui.dragdrop

import android.view.DragEvent
import android.view.View

import androidx.collection.ArraySet
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.traverseDescendants
import androidx.compose.ui.unit.IntSize

import app.bridge.MultiTypeHandler

import app.coroutines.SwitchFunction

import kotlin.jvm.internal.Ref

class DragAndDropManager: View.OnDragListener,
    DragAndDropCallback {
    val rootNode = DragAndDropTargetNode().also {
        it.nodeId = IntSize.Zero
    }
    val dragTargets = ArraySet<DragAndDropTargetNode>(0)
    val targetElement = DragAndDropTargetElement(this)

    override fun onDrag(v: View, event: DragEvent): Boolean {
        val dragEvent = MultiTypeHandler(event)
        return when(event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                val accepted = Ref.BooleanRef()
                val visitor = DragTraversalFunction(dragEvent, rootNode, accepted)
                // The root is visited on its own first because traverseDescendants covers only
                // descendants, and the descent happens only if the root asks to continue.
                val status = visitor(rootNode)
                if(status == TraverseDescendantsAction.ContinueTraversal) {
                    rootNode.traverseDescendants(visitor)
                }
                dragTargets.forEach {
                    it.onEnded(dragEvent)
                }
                // The result is whatever the visitor left in accepted, which starts out false.
                accepted.element
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                rootNode.onEntered(dragEvent)
                false
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                rootNode.onMoved(dragEvent)
                false
            }
            DragEvent.ACTION_DROP -> {
                rootNode.onDrop(dragEvent)
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                // Uses the same root-then-descendants pattern as drag start.
                val endVisitor = SwitchFunction(dragEvent, 29)
                if(endVisitor(rootNode) == TraverseDescendantsAction.ContinueTraversal) {
                    rootNode.traverseDescendants(endVisitor)
                }
                // Cleared at the end so the next session starts with no targets.
                dragTargets.clear()
                false
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                rootNode.onExited(dragEvent)
                false
            }
            else -> false
        }
    }
}
