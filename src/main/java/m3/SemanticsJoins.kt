// Compose UI's semantics under R8's names (package m3), as the highlights card
// (app/compose/HighlightsScreenKt's HighlightCard, HighlightLambda kind 0) calls them.
@file:Suppress("ClassName")

package m3

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * The properties block receives the semantics receiver typed as Any?, which callers cast for
 * y_2.b; with mergeDescendants true, the children's semantics join this node, so accessibility
 * services treat the card as one element.
 */
object q_2 {
    /** Modifier.semantics(mergeDescendants, properties). */
    @JvmStatic fun a(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Unit): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}

/**
 * Sets the text that screen readers announce for the node.
 */
object y_2 {
    /** SemanticsPropertyReceiver.contentDescription = value. */
    @JvmStatic fun b(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }
}
