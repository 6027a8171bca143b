package app.dictionary.ui

import actions.LanguageFooterCta
import androidx.compose.foundation.lazy.LazyListScope
import entries.SectionTitleItem

/**
 * One class backs two lambdas, chosen by kind: kind 0 emits the banner list items, and kind 1
 * handles a tap position on a text field state. Each constructor sets only the slots its own
 * branch casts back.
 */
class BannerContent : (Any?) -> Any? {
    val kind: Int
    val primary: Any?
    val secondary: Any?
    val isUnlocked: Boolean
    val isSelectable: Boolean
    val onAction: Any?
    val onTap: Any?

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    constructor(
        state: z0.s0_2,
        focusManager: j2.r_2,
        isUnlocked: Boolean,
        isSelectable: Boolean,
        bringIntoViewRequester: k1.e1_2,
        keyboardController: u3.o_2
    ) {
        // The slots hold non-lambda objects here; only the kind 1 branch may cast them to these
        // types.
        kind = 1
        primary = state
        secondary = focusManager
        this.isUnlocked = isUnlocked
        this.isSelectable = isSelectable
        onAction = bringIntoViewRequester
        onTap = keyboardController
    }
*/

    constructor(
        isUnlocked: Boolean,
        primary: String?,
        isSelectable: Boolean,
        secondary: String?,
        onAction: () -> Unit,
        onTap: () -> Unit
    ) {
        kind = 0
        this.isUnlocked = isUnlocked
        this.primary = primary
        this.isSelectable = isSelectable
        this.secondary = secondary
        this.onAction = onAction
        this.onTap = onTap
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Branch order matters: locked wins over everything, then a null language, then a
            // blank language, then the selectable states.
            0 -> {
                val primary = this.primary as String?
                val secondary = this.secondary as String?
                val onAction = this.onAction as () -> Unit
                val onTap = this.onTap as () -> Unit
                val scope = arg as LazyListScope
                s0.LazyListItems.q(scope, "title", DictionaryComposables.titleItem, 2)
                if (!isUnlocked) {
                    val banner = LanguageFooterCta(4, onAction)
                    s0.LazyListItems.q(scope, "locked_banner", y1.c_2(744811043, true, banner), 2)
                    val footer = LanguageFooterCta(5, onAction)
                    s0.LazyListItems.q(scope, "locked_footer", y1.c_2(1024868876, true, footer), 2)
                } else if (primary == null) {
                    s0.LazyListItems.q(scope, "disabled_hint", DictionaryComposables.disabledHintItem, 2)
                    val languageCta = LanguageFooterCta(6, onTap)
                    s0.LazyListItems.q(scope, "lang_footer_cta", y1.c_2(-1603984561, true, languageCta), 2)
                } else if (primary.isBlank()) {
                    val prominentCta = LanguageFooterCta(7, onTap)
                    s0.LazyListItems.q(scope, "prominent_cta", y1.c_2(-1205468195, true, prominentCta), 2)
                } else {
                    val selectable = isSelectable
                    // A selectable banner whose secondary text is blank but not null emits neither
                    // a skeleton nor a body.
                    if (selectable && secondary == null) {
                        s0.LazyListItems.q(scope, "skeleton", DictionaryComposables.skeletonItem, 2)
                        val changeLanguage = LanguageFooterCta(8, onTap)
                        s0.LazyListItems.q(scope, "change_language_btn", y1.c_2(958945799, true, changeLanguage), 2)
                    } else if (selectable && secondary != null && !secondary.isBlank()) {
                        val body = SectionTitleItem(secondary, onTap, 8)
                        s0.LazyListItems.q(scope, "body", y1.c_2(1814575455, true, body), 2)
                        val changeLanguage = LanguageFooterCta(9, onTap)
                        s0.LazyListItems.q(scope, "change_language_btn", y1.c_2(-1825999672, true, changeLanguage), 2)
                    }
                }
                return Unit
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            else -> {
                val state = this.primary as z0.s0_2
                val focusManager = this.secondary as j2.r_2
                val bringIntoViewRequester = this.onAction as k1.e1_2
                val keyboardController = this.onTap as u3.o_2
                val position = arg as k2.b_2
                // Without focus the tap only asks the focus manager to act; while focused but
                // locked, it calls the keyboard object if present.
                if (!state.b()) {
                    j2.r_2.a(focusManager)
                } else if (!isUnlocked) {
                    val keyboard = state.c
                    if (keyboard != null) {
                        (keyboard as f3.p1_2).b()
                    }
                }
                // The cursor moves only when focused, selectable and not already in selection
                // mode; in selection mode the tap position goes to bringIntoViewRequester instead.
                if (state.b() && isSelectable) {
                    if (state.a() != z0.h0_2.Selection) {
                        val layoutResult = state.d()
                        if (layoutResult != null) {
                            val offset = position.a
                            val valueHolder = state.d
                            val onValueChange = state.v
                            val cursor = keyboardController.j(layoutResult.b(offset, true))
                            // The new value keeps the text and sets a collapsed selection, start
                            // equal to end, at the tapped offset.
                            onValueChange.invoke(u3.u_2.b(valueHolder.a as u3.u_2, null, p3.f0_2.b(cursor, cursor), 5))
                            // The cursor handle state is set only when the field holds text, so an
                            // empty field never shows a handle.
                            if (state.a.a.b.length > 0) {
                                val cursorHandle = z0.h0_2.Cursor
                                state.k.setValue(cursorHandle)
                            }
                        }
                    } else {
                        bringIntoViewRequester.g(position)
                    }
                }
                return Unit
            }
*/
            else -> error("BannerContent kind $kind is out of the build (README)")
        }
    }
}
