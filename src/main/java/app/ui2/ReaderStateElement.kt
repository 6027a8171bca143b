/*
 * Describes a modifier element that creates a ScreenModel node from a button state and spec, and
 * later pushes new values into an existing node. equals and hashCode both compare the two fields.
 */
package app.ui2

import androidx.compose.ui.Modifier
import app.tasks.InteractionTask

class ReaderStateElement(
    @JvmField val buttonState: o0.k,
    @JvmField val spec: i0.j_2,
) : e3.w0_2() {
    override fun d(): Modifier.Element = ScreenModel(buttonState, spec)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherElement = other as? ReaderStateElement ?: return false
        return buttonState == otherElement.buttonState && spec == otherElement.spec
    }

    /**
     * A changed buttonState cancels the node's running job and starts a new InteractionTask. spec
     * is copied on every update.
     */
    override fun h(node: Modifier.Element) {
        node as ScreenModel
        val oldButtonState = node.buttonState
        if (oldButtonState != buttonState) {
            node.buttonState = buttonState
            node.job?.cancel(null)
            node.job = vp.f0_2.z(node.z0(), null, InteractionTask(node, null, 7), 3)
        }
        node.spec = spec
    }

    override fun hashCode(): Int {
        var result = buttonState.hashCode()
        result = 31 * result + spec.hashCode()
        return result
    }
}
