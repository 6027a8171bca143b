/*
 * Each kind needs its own constructor: the primary one fills viewModel, and the secondary one
 * fills onClick and leaves viewModel null.
 */
package m1

import app.ui.settings.SettingsViewModel
import app.ui.settings.signOut

/**
 * Clicks that R8 merged into one class: kind 17 (the settings column's sign-out, which m1.p0_2 kind
 * 3 builds with the view model) signs the user out; kind 9 (the home rows' full-width more card,
 * app.audiobook.ui.ItemCardContent) runs the row's more action, without a label.
 */
class r8_2(@JvmField val viewModel: SettingsViewModel?, @JvmField val kind: Int) : () -> Unit {
    @JvmField var onClick: Function1<Any?, Any?>? = null

    constructor(onClick: Function1<Any?, Any?>, kind: Int) : this(null, kind) {
        this.onClick = onClick
    }

    override fun invoke() {
        when (kind) {
            // Kind 9 must be built through the secondary constructor, or onClick is null and !!
            // throws; the action receives null as its argument.
            9 -> onClick!!(null)
            // Kind 17 needs the primary constructor with a view model; any other kind does
            // nothing.
            17 -> viewModel!!.signOut()
        }
    }
}
