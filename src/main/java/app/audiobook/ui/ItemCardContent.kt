/*
 * Supplies lazy-list item content whose look is chosen by the constructor that built it. The
 * (onClick, label) constructor sets variant 0: a MoreCard followed by a spacer. The (label,
 * onClick) constructor sets variant 1: a full-width clickable card whose content is MoreCardLabel,
 * given whether label is blank. Each branch reuses its click action across calls until its inputs
 * change.
 */
package app.audiobook.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import labels.MoreCardLabel
import theme.CardStyle
import q1.*

class ItemCardContent : (LazyItemScope, Composer, Int) -> Unit {
    // Any value other than 0 takes the else branch.
    @JvmField val variant: Int
    @JvmField val label: String?
    @JvmField val onClick: Function1<Any?, Any?>

    // The two constructors differ only in argument order. Swapping the arguments at a call site
    // therefore switches the layout.
    constructor(label: String?, onClick: Function1<Any?, Any?>) {
        variant = 1
        this.label = label
        this.onClick = onClick
    }

    constructor(onClick: Function1<Any?, Any?>, label: String?) {
        variant = 0
        this.onClick = onClick
        this.label = label
    }

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        val variant = this.variant
        when (variant) {
            0 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val base = e2.o_2.b
                    val cardModifier = q0.t1_2.m(base, 116f)
                    val onClick = this.onClick
                    val clickChanged = composer.g(onClick)
                    val label = this.label
                    // The variant-0 action is rebuilt when onClick or label changes. The variant-1
                    // action tracks only onClick.
                    val invalid = clickChanged or composer.g(label)
                    var action = composer.N()
                    if (invalid || action == q1.m_2.a) {
                        action = ClickAction(onClick, label, 2)
                        composer.k0(action)
                    }
                    BookRowComposables.MoreCard(cardModifier, action as () -> Unit, composer, 54)
                    q0.b_2.h(q0.t1_2.m(base, 8f), composer)
                } else {
                    composer.T()
                }
            }
            else -> {
                var blank = false
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val label = this.label
                    // blank is true for a null label or for one that rp.p_2.p0 accepts. It is
                    // passed to MoreCardLabel.
                    if (label == null || rp.p_2.p0(label)) {
                        blank = true
                    }
                    val fullWidth = q0.t1_2.d(e2.o_2.b, 1.0f)
                    val onClick = this.onClick
                    val clickChanged = composer.g(onClick)
                    var action = composer.N()
                    if (clickChanged || action == q1.m_2.a) {
                        action = m1.r8_2(onClick, 9)
                        composer.k0(action)
                    }
                    val clickableModifier = k0.p_2.j(fullWidth, false, null, null, action as () -> Unit, 15)
                    m1.l3_2.a(
                        CardStyle.shape, clickableModifier, CardStyle.colors, CardStyle.elevation,
                        y1.h_2.c(-1350674696, MoreCardLabel(3, blank), composer), null,
                        0.0f, 0.0f, composer, 224262,
                    )
                } else {
                    composer.T()
                }
            }
        }
    }
}
