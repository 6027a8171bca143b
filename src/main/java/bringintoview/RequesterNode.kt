/*
 * Keeps a modifier node in its registry's list only while the node is attached: attaching adds it
 * and detaching removes it.
 */
package bringintoview

import androidx.compose.ui.Modifier

/** Registers itself with its [RequesterRegistry] while attached. */
internal class RequesterNode : Modifier.Node() {
    var registry: RequesterRegistry? = null
    override val shouldAutoInvalidate: Boolean = false

    override fun onAttach() {
        // Removing first means a repeated attach does not list the node twice.
        registry?.nodes?.remove(this)
        registry?.nodes?.add(this)
    }

    override fun onDetach() {
        registry?.nodes?.remove(this)
    }
}
