package keyed

import androidx.compose.ui.Modifier

/**
 * The node that [KeyedDragAndDropElement] creates and updates: it keeps the current source lambda,
 * which the element swaps on update instead of recreating the node.
 */
internal class KeyedDragAndDropNode(
    var source: () -> Any?
) : Modifier.Node()
