/*
 * Opens one of three settings links by kind: on each click it reads the link from a system
 * property and hands it to the link opener; kinds other than 1 to 3 do nothing.
 */
package DS

import links.LinkOpener

/**
 * The settings rows' links (app/components/ComposeContentLambda kinds 18 and 19): kind 1 opens the
 * terms of service, 2 the privacy policy, 3 the Instagram page, through the link opener. Their
 * addresses are not in the source; settings give them (fabuly.termsUrl, fabuly.privacyUrl,
 * fabuly.instagramUrl).
 */
class LinkActionLambda(@JvmField val opener: LinkOpener, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> opener.s0(System.getProperty("fabuly.termsUrl", ""))
            2 -> opener.s0(System.getProperty("fabuly.privacyUrl", ""))
            3 -> opener.s0(System.getProperty("fabuly.instagramUrl", ""))
        }
    }
}
