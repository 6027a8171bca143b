// Exists nowhere: written from its caller, the home row's more card (ItemCardContent variant 0):
// kind 2 runs the row's more action with the row's label.
package app.audiobook.ui

class ClickAction(@JvmField val onClick: zm.k, @JvmField val label: String?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick(label)
    }
}
