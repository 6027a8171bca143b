package fq

import app.navigation.AppNavigator
import app.premium.PremiumScreens
import app.ui.SessionViewModel2
import km.e0_2
import km.a
import q1.m_2
import q1.q_2
import zm.o_2

/**
 * Dispatcher shared by several lambdas: a selects the branch and b holds that branch's captured
 * value, cast to the type the branch expects. Kind 4 is here; the others, any a above 13 the
 * measure branch, are in f_2Kinds.kt (out of the build).
 */
class f_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : o_2 {

    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = m_2.a
        val modifierCompanion = e2.o_2.b
        val result = e0_2.a
        // Each branch casts p1..p3 to its own types, so a mismatched a and b fails with
        // ClassCastException.
        when (a) {
            4 -> {
                val nav = b as AppNavigator
                val homeselected = p1 as SessionViewModel2
                val composer = p2 as q_2
                p3 as Int
                PremiumScreens.g(null, nav, composer, 0)
                return result
            }
        }
        return result
    }
}
