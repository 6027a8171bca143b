/*
 * Exposes fixed font weights as JVM static fields of one object, so Java callers read v_2.f and
 * the others without going through INSTANCE.
 */
package t3

import androidx.compose.ui.text.font.FontWeight

/**
 * FontWeight's companion values under R8's names. `t`, the button labels' weight (PlayButtonContent,
 * app/audiobook/ui/IconButtonContent), is pinned by no call site (R8 dropped the unused values, so
 * the letters don't follow the declaration order): it is null, and the label keeps its style's weight.
 * `f` is the weight of the account status section's "boldStyle" (app/account/compose/AccountScreensKt):
 * bold; `u`, its display name's (and the reader's page-number measure's, DictionaryScreens.ReaderContent),
 * is pinned by no call site: null, as `t`.
 */
object v_2 {
    @JvmField val t: FontWeight? = null
    /** The download label weight (app/components/PlayerSettingsKt): pinned by no call site, null as t. */
    @JvmField val s: FontWeight? = null
    /**
     * Bold (700) is the only non-null weight here, so code that reads f needs no null check.
     */
    @JvmField val f: FontWeight = FontWeight.Bold
    @JvmField val u: FontWeight? = null
}
