/*
 * A traversal visitor whose behaviour depends on which constructor built it. The three-argument
 * constructor used at drag start gives mode 0, and the single-argument one gives mode 1. Both
 * write into the caller's BooleanRef, which the caller reads after the traversal ends.
 */
package app.ui.dragdrop

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

import app.bridge.MultiTypeHandler

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import traversal.FlaggedNode

// Mode 0 prepares drag targets at the start of a session, mode 1 stops at the first flagged node
class DragTraversalFunction private constructor(
    val mode: Int,
    val accepted: Ref.BooleanRef
): Lambda<TraverseDescendantsAction>(1), (Any?) -> TraverseDescendantsAction {
    constructor(
        event: MultiTypeHandler,
        rootNode: DragAndDropTargetNode,
        accepted: Ref.BooleanRef
    ): this(0, accepted)

    constructor(accepted: Ref.BooleanRef): this(1, accepted)

    override fun invoke(node: Any?): TraverseDescendantsAction {
        return when(mode) {
            0 -> {
                val target = node as DragAndDropTargetNode
                if(target.isAttached) {
                    if(target.parent != null) {
                        // Precondition: every attached node reached at drag start must have no
                        // parent link, or error throws IllegalStateException.
                        error("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    target.parent = null

                    accepted.element = accepted.element
                    TraverseDescendantsAction.ContinueTraversal
                } else {
                    // A detached node's whole subtree is skipped, so none of its descendants are
                    // visited.
                    TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                }
            }
            else -> {
                // Every visited node must be a FlaggedNode or the cast throws. The first flagged
                // node sets accepted to false and stops the walk, and unflagged nodes leave
                // accepted as it was.
                if((node as FlaggedNode).flagged) {
                    accepted.element = false
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }
        }
    }
}
