package app.premium.ui

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.events.util.AppEventUtils
*/
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import je.v_2 as AppEventUtils
import je.updateCompositeKeyHash
import app.premium.PremiumScreens
import app.provider.AppResources
import app.screens.ActionWrapper
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.subscription.SubscriptionThanksContent
*/
import app.ui3.PlayerScreens
import org.jetbrains.compose.resources.DrawableResource
import q1.Q
import q1.T
import q1.S
import q1.d0
import q1.k
import q1.l
import q1.m
import q1.n0
import q1.q
import app.ui2.i
import app.ui2.l
import app.ui2.s
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.ui3.SubtitlePositionFlow2
*/

// Several three-argument lambdas share this class; [index] selects which body runs.
class PremiumContentLambda(@JvmField val index: Int, @JvmField val callback: Function0<Any?>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (this.index) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                val composer = second as q1.q_2
                composer.Z(-756081143)
                val indication = composer.k(k0.a1_2.a) as k0.d1_2?
                val interactionSource: o0.l_2?
                if (indication != null) {
                    composer.Z(-1604682242)
                    composer.q(false)
                    interactionSource = null
                } else {
                    composer.Z(-1604549624)
                    val remembered = composer.N()
                    // The sentinel q1.m_2.a means the slot is still empty (first composition), so
                    // a new source is built only then; otherwise the stored one is reused.
                    interactionSource = (if (remembered === q1.m_2.a) AppEventUtils.createInteractionSource(composer) else remembered) as o0.l_2?
                    composer.q(false)
                }
                val result = k0.p_2.h(e2.o_2.b, interactionSource, indication, true, null, this.callback)
                composer.q(false)
                result
            }
            1 -> {
                val composer = second as q1.q_2
                val changed = third as Int
                // Bit 0 of changed is passed through, and (changed and 0x11) != 16 is true unless
                // the low bits read "unchanged and skippable"; on false, T() skips this group and
                // keeps the previous output.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val spacing = 20f
                    val modifierCompanion = e2.o_2.b
                    val modifier = k0.p_2.r(q0.t1_2.d(q0.b_2.A(modifierCompanion, spacing, spacing), 1.0f), k0.p_2.q(composer), true)
                    val horizontalAlignment = e2.c_2.z
                    val measurePolicy = q0.r_2.a(q0.g_2.c, horizontalAlignment, composer, 48)
                    // Taken before the node is emitted so the key hash is stable for this call
                    // site; it is written into the node by the setter below.
                    val compoundKeyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.m()
                    val materializedModifier = e2.a_2.c(modifier, composer)
                    val nodeConstructor = e3.f_2.b
                    composer.d0()
                    // S is true while inserting new content, so the node is constructed only then;
                    // otherwise n0() reuses the existing node and the setters below refresh it.
                    if (composer.S) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    // These setters run on every pass; each applies a value to the node only when
                    // it differs, so their order matches the node's field layout and should be
                    // kept.
                    q1.r_2.D(measurePolicy, composer, e3.f_2.f)
                    q1.r_2.D(localMap, composer, e3.f_2.e)
                    q1.r_2.v(composer, compoundKeyHash, e3.f_2.g)
                    q1.r_2.z(composer, e3.f_2.h)
                    q1.r_2.D(materializedModifier, composer, e3.f_2.d)
                    k0.p_2.c(gr.l_2.b(AppResources.celebratingPremiumIcon.value as gr.e_2, composer, 0), "Celebrating Premium Icon", null, null,
                            null, 0.0f, null, composer, 56, 124)
                    q0.b_2.h(q0.t1_2.e(modifierCompanion, 16f), composer)
                    val typographyLocal = m1.ga.a
                    m1.m9_2.b("Thank you for subscribing!", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                            0, (composer.k(typographyLocal) as m1.fa_2).g, composer, 6, 0, 131070)
                    q0.b_2.h(q0.t1_2.e(modifierCompanion, 8f), composer)
                    m1.m9_2.b("You now have Premium access!", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false,
                            0, 0, (composer.k(typographyLocal) as m1.fa_2).k, composer, 6, 0, 131070)
                    q0.b_2.h(q0.t1_2.e(modifierCompanion, spacing), composer)
                    val onClick = this.callback
                    // The click wrapper is rebuilt only when the callback identity changes or the
                    // slot is empty, so the button keeps the same lambda instance across
                    // recompositions.
                    val callbackChanged = composer.g(onClick)
                    var action = composer.N()
                    if (callbackChanged || action === q1.m_2.a) {
                        action = ActionWrapper(7, onClick)
                        composer.k0(action)
                    }
                    m1.y_2.b(action as Function0<*>, null, false, null, null, null, null, null, SubscriptionThanksContent.buttonContent, composer, 805306368, 510)
                    // Closes the column group opened by d0() above; each d0() must be paired with
                    // exactly one q(true).
                    composer.q(true)
                } else {
                    composer.T()
                }
                Unit
            }
*/
            2 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    PremiumScreens.premiumOfferItem(this.callback, composer, 0)
                } else {
                    composer.T()
                }
                Unit
            }
            3 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val modifierCompanion = e2.o_2.b
                    val fullWidth = q0.t1_2.d(modifierCompanion, 1.0f)
                    val spacing = 12f
                    val paddedModifier = q0.b_2.A(fullWidth, spacing, spacing)
                    val verticalAlignment = e2.c_2.w
                    val rowMeasurePolicy = q0.n1_2.a(q0.g_2.a, verticalAlignment, composer, 48)
                    val compoundKeyHash = java.lang.Long.hashCode(composer.T.toLong())
                    val localMap = composer.m()
                    val materializedModifier = e2.a_2.c(paddedModifier, composer)
                    val nodeConstructor = e3.f_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    val measurePolicySetter = e3.f_2.f
                    q1.r_2.D(rowMeasurePolicy, composer, measurePolicySetter)
                    val localMapSetter = e3.f_2.e
                    q1.r_2.D(localMap, composer, localMapSetter)
                    val keyHashSetter = e3.f_2.g
                    q1.r_2.v(composer, compoundKeyHash, keyHashSetter)
                    val nodeSetter = e3.f_2.h
                    q1.r_2.z(composer, nodeSetter)
                    val modifierSetter = e3.f_2.d
                    q1.r_2.D(materializedModifier, composer, modifierSetter)
                    m1.w2_2.a(gr.l_2.b(AppResources.targetLanguageIcon.value as DrawableResource, composer, 0), null, null, 0L, composer, 56, 12)
                    q0.b_2.h(q0.t1_2.m(modifierCompanion, spacing), composer)
                    // The weight of 1.0 is a constant that always passes this check; the guard
                    // keeps the rule that a weight must be positive.
                    if (!(1.0f > 0.0)) {
                        r0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The second argument true makes the text column fill the space the row leaves
                    // after the icon and the 12-unit spacer.
                    val weightModifier = q0.a1_2(1.0f, true)
                    val columnMeasurePolicy = q0.r_2.a(q0.g_2.c, e2.c_2.y, composer, 0)
                    val innerKeyHash = java.lang.Long.hashCode(composer.T.toLong())
                    val innerLocalMap = composer.m()
                    val innerModifier = e2.a_2.c(weightModifier, composer)
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    q1.r_2.D(columnMeasurePolicy, composer, measurePolicySetter)
                    q1.r_2.D(innerLocalMap, composer, localMapSetter)
                    // Combines the compound key hash and node setters for the nested column, in
                    // the same order as the outer row uses them one by one.
                    AppEventUtils.updateCompositeKeyHash(innerKeyHash, composer, keyHashSetter, composer, nodeSetter)
                    q1.r_2.D(innerModifier, composer, modifierSetter)
                    val typographyLocal = m1.ga.a
                    m1.m9_2.b("Choose a target language", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.k(typographyLocal) as Typography).i, composer, 6, 0, 131070)
                    val bodyStyle = (composer.k(typographyLocal) as Typography).l
                    // The third argument sets an explicit text color from the color scheme, which
                    // is why the last flag value differs (131066 rather than 131070).
                    m1.m9_2.b("Set your translation language.", null, (composer.k(m1.r1_2.a) as ColorScheme).s, 0L, null, null,
                            null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066)
                    // Ends the inner column; the following spacer and button are children of the
                    // outer row, which closes at the next q(true).
                    composer.q(true)
                    q0.b_2.h(q0.t1_2.m(modifierCompanion, 8f), composer)
                    val buttonContent = PremiumScreens.languageButtonContent
                    m1.y_2.b(this.callback, null, false, null, null, null, null, null, buttonContent, composer, 805306368, 510)
                    composer.q(true)
                } else {
                    composer.T()
                }
                Unit
            }
            4 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    PremiumScreens.lockedItem(this.callback, "Translation is locked", "Upgrade to Premium to see translations.", composer, 432, 0)
                } else {
                    composer.T()
                }
                Unit
            }
            5 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    PremiumScreens.upgradeItem(this.callback, "Upgrade for full access", "See translations with one tap.", composer, 432, 0)
                } else {
                    composer.T()
                }
                Unit
            }
            6 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    PremiumScreens.premiumOfferItem(this.callback, composer, 0)
                } else {
                    composer.T()
                }
                Unit
            }
            7 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    PremiumScreens.premiumInfoItem(this.callback, composer, 0)
                } else {
                    composer.T()
                }
                Unit
            }
            8 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    PremiumScreens.premiumActionItem(this.callback, composer, 0)
                } else {
                    composer.T()
                }
                Unit
            }
            9 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    PremiumScreens.premiumActionItem(this.callback, composer, 0)
                } else {
                    composer.T()
                }
                Unit
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            10 -> {
                // Layout measure step: the callback returns the desired width, which caps the
                // child's maximum width within the incoming constraints.
                val measureScope = first as c3.d1_2
                val measurable = second as c3.a1_2
                val constraints = third as b4.a_2
                val width = (this.callback.invoke() as b4.f_2).a
                val constraintsValue = constraints.a
                // A NaN width means unspecified, so 0 is passed and the constraint helper falls
                // back to the incoming bounds; otherwise the width is converted to pixels with h0
                // and clamped by f against the constraints.
                val placeable = measurable.x(b4.a_2.a(0, 0, b4.b_2.f(if (!b4.f_2.b(width, Float.NaN)) measureScope.h0(width) else 0, constraintsValue), 0, 11,
                        constraints.a))
                val placeableWidth = placeable.a
                val placeableHeight = placeable.b
                val placement = j1.g_2(placeable, 5)
                // The layout takes the measured placeable's own size, with no alignment lines.
                measureScope.Z(placeableWidth, placeableHeight, emptyMap(), placement)
            }
            11 -> {
                val menuState = first as m1.s0_2
                val composer = second as q1.q_2
                var changed = third as Int
                // When bits 1–2 carry no stability info for menuState, they are computed here: 4
                // means changed, 2 means same; bit 3 picks identity comparison (g) or instance
                // comparison (i).
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.g(menuState) else composer.i(menuState)) 4 else 2)
                }
                // With a parameter present, the skip mask widens to 0x13; 18 means both "parameter
                // unchanged" and "skippable", so only then is T() taken.
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    val onClick = this.callback
                    // The remembered click handler is rebuilt when either the callback or
                    // menuState changed, so it never holds a stale menu state.
                    val inputsChanged = composer.g(onClick) or ((changed and 0xe) == 4 || (changed and 8) != 0 && composer.i(menuState))
                    var itemClick = composer.N()
                    if (inputsChanged || itemClick === q1.m_2.a) {
                        // The last argument selects which item action the wrapper performs: 0 here
                        // and 2 in the other menu item below.
                        itemClick = SubtitlePositionFlow2(onClick, menuState, 0)
                        composer.k0(itemClick)
                    }
                    val onItemClick = itemClick as Function0<*>
                    m1.o_2.b(PlayerScreens.firstItemLabel, onItemClick, null, PlayerScreens.firstItemLeading, null, false, null, null, composer, 3078, 500)
                } else {
                    composer.T()
                }
                Unit
            }
            else -> {
                val menuState = first as m1.s0_2
                val composer = second as q1.q_2
                var changed = third as Int
                // Same stability encoding as the first menu item; the two bodies differ only in
                // the wrapper argument and the label and icon used.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.g(menuState) else composer.i(menuState)) 4 else 2)
                }
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    val onClick = this.callback
                    val inputsChanged = composer.g(onClick) or ((changed and 0xe) == 4 || (changed and 8) != 0 && composer.i(menuState))
                    var itemClick = composer.N()
                    if (inputsChanged || itemClick === q1.m_2.a) {
                        itemClick = SubtitlePositionFlow2(onClick, menuState, 2)
                        composer.k0(itemClick)
                    }
                    val onItemClick = itemClick as Function0<*>
                    m1.o_2.b(PlayerScreens.secondItemLabel, onItemClick, null, PlayerScreens.secondItemLeading, null, false, null, null, composer, 3078, 500)
                } else {
                    composer.T()
                }
                Unit
            }
*/
            else -> error("PremiumContentLambda kind $index is out of the build (README)")
        }
    }
}
