/*
 * Composes an outer node measured by IconLabelMeasurePolicy, whose children are an optional
 * leading icon box and a label row. The outer modifier applies iconSize through q0.t1_2.b and then
 * adds the given padding values. Each child modifier carries a string tag, "leadingIcon" or
 * "label", and the icon is drawn through LeadingIconContent with color.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.events.util.AppEventUtils

class IconLabelSlot(
    @JvmField val iconSize: Float,
    @JvmField val modifier: PaddingValues,
    @JvmField val leadingIcon: Function2<Composer, Int, Unit>?,
    @JvmField val color: Long,
    @JvmField val labelContent: ComposableLambda,
    extraColor: Long,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // When composer.Q returns false for the low flag bits, composer.T is called and nothing is
        // emitted.
        if (!composer.Q(flags and 1, (flags and 3) != 2)) {
            composer.T()
            return
        }
        
        val rowModifier = q0.b_2.y(
            q0.t1_2.b(
                e2.o_2.b,
                0.0f,
                iconSize,
                1
            ),
            modifier
        )
        // The measure policy is created once and kept in the slot table
        var storedPolicy = composer.N()
        if (storedPolicy === q1.m_2.a) {
            storedPolicy = IconLabelMeasurePolicy()
            composer.k0(storedPolicy)
        }
        val measurePolicy = storedPolicy as IconLabelMeasurePolicy
        val hash = composer.T.hashCode()
        val compositionLocalMap = composer.m()
        val modifier2 = e2.a_2.c(rowModifier, composer)
        val nodeFactory = e3.f_2.b
        composer.d0()
        // Every node here follows the same steps: composer.d0, then composer.l with the shared
        // nodeFactory when composer.S is true or composer.n0 otherwise, then measure policy,
        // composition locals, key hash and modifier, in that order.
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = e3.f_2.f
        q1.r_2.D(measurePolicy, composer, setMeasurePolicy)
        val setCompositionLocalMap = e3.f_2.e
        q1.r_2.D(compositionLocalMap, composer, setCompositionLocalMap)
        val setMod = e3.f_2.g
        // The key hash is rewritten only when composer.S is true or the stored value differs from
        // hash.
        val currentHash = (composer.S || composer.N() != hash)
        if (currentHash) {
            AppEventUtils.updateKeyHash(hash, composer, hash, setMod)
        }
        val setModifier = e3.f_2.d
        q1.r_2.D(modifier2, composer, setModifier)
        // Each composer.Z group opened in this method is matched later by composer.q(false), and
        // each node by composer.q(true). Both branches open the same count, so the calls stay
        // balanced either way.
        if (leadingIcon != null) {
            composer.Z(-410987750)
            val iconBoxModifier = c3.g0_2.m(e2.o_2.b, "leadingIcon")
            val boxMeasure = q0.m_2.d(e2.c_2.e, false)
            val hash2 = composer.T.hashCode()
            val compositionLocalMap2 = composer.m()
            val modifier3 = e2.a_2.c(iconBoxModifier, composer)
            composer.d0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.n0()
            }
            q1.r_2.D(boxMeasure, composer, setMeasurePolicy)
            q1.r_2.D(compositionLocalMap2, composer, setCompositionLocalMap)
            val currentHash2 = (composer.S || composer.N() != hash2)
            if (currentHash2) {
                AppEventUtils.updateKeyHash(hash2, composer, hash2, setMod)
            }
            q1.r_2.D(modifier3, composer, setModifier)
            val iconContent: ComposableLambda?
            if (leadingIcon != null) {
                composer.Z(1575370973)
                // leadingIcon is wrapped together with color in LeadingIconContent and invoked at
                // once inside the icon box.
                iconContent = y1.h_2.c(-237350650, LeadingIconContent(color, leadingIcon, 0, 0.toByte()), composer)
                composer.q(false)
            } else {
                composer.Z(1575598419)
                composer.q(false)
                iconContent = null
            }
            if (iconContent != null) {
                composer.Z(-1737425918)
                iconContent.invoke(composer, 0)
            } else {
                composer.Z(-1837841614)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.Z(-511030733)
        }
        composer.q(false)

        // The label row gets the "label" tag and LabelPadding.value, and labelContent is composed
        // inside it.
        val labelModifier = q0.b_2.A(
            c3.g0_2.m(e2.o_2.b, "label"),
            LabelPadding.value,
            0
        )
        val rowMeasure = q0.n1_2.a(q0.g_2.a, e2.c_2.w, composer, 54)
        val hash3 = composer.T.hashCode()
        val compositionLocalMap3 = composer.m()
        val modifier4 = e2.a_2.c(labelModifier, composer)
        composer.d0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.n0()
        }
        q1.r_2.D(rowMeasure, composer, setMeasurePolicy)
        q1.r_2.D(compositionLocalMap3, composer, setCompositionLocalMap)
        val currentHash3 = (composer.S || composer.N() != hash3)
        if (currentHash3) {
            AppEventUtils.updateKeyHash(hash3, composer, hash3, setMod)
        }
        q1.r_2.D(modifier4, composer, setModifier)
        labelContent.invoke(composer, 0)
        // These calls close the label row, then an empty group, and finally the outer node opened
        // at the top.
        composer.q(true)
        composer.Z(-511030733)
        composer.q(false)
        composer.q(true)
    }
}
