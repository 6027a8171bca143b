/*
 * Holds a URI handler for opening links, plus a restartable composable group that draws nothing.
 */
package links

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.UriHandler

/**
 * Opens the settings rows' links (terms, privacy, the store page, Instagram) through the screen's
 * URI handler ([handler], LocalUriHandler: on Android a VIEW intent for the link). The settings
 * sections and the paywall build one in composition and compose [prepare] with it; what that part
 * draws, its callers do not show, so it draws nothing.
 */
class LinkOpener(@JvmField val handler: UriHandler) {
    fun prepare(changed: Int, composer: Composer) {
        // The group key must stay the same across compositions so that Compose matches this group
        // to its earlier slot.
        composer.startRestartGroup(-1713484035)
        if (changed != 0 || !composer.skipping) {
            // Nothing to draw (see above).
        } else {
            // Reached only when changed is 0 and the composer is skipping, so an unchanged call
            // costs nothing.
            composer.skipToGroupEnd()
        }
        // On recomposition, Compose calls the scope again with bit 1 set in changed, which forces
        // the body path instead of the skip.
        composer.endRestartGroup()?.updateScope { nextComposer, _ -> prepare(changed or 1, nextComposer) }
    }

    /** Opens [url]. */
    fun s0(url: String) = handler.openUri(url)
}
