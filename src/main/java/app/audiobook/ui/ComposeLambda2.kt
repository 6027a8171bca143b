package app.audiobook.ui

import app.discover.ViewModelAction0
import app.ui.dialog.DialogComposables
import app.audiobook.util.NodeUpdaters
import app.navigation.AppNavigator
import app.ui.dialog.buttonContent
import app.ui2.k
import km.a
import q0.e
import q1.N
import q1.Q
import q1.S
import q1.T
import q1.d0
import q1.i
import q1.k
import q1.k0
import q1.l
import q1.m
import q1.n0
import q1.q

/**
 * Lambda de três argumentos compartilhada por vários pontos do código.
 *
 * O comportamento é selecionado por [caseIndex]; [arg1] e [arg2] guardam
 * os valores capturados por cada caso.
 */
class ComposeLambda2(@JvmField val arg1: Any?, @JvmField val arg2: Any?, @JvmField val caseIndex: Int) : zm.o_2 {

    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = e2.o_2.b
        val empty = q1.m_2.a
        val unit = km.e0_2.a
        return when (caseIndex) {
            10 -> {
                val example = arg1 as String
                val navController = arg2 as AppNavigator
                val elevatedScope = p1 as q0.u_2
                val composer10 = p2 as q1.q_2
                val changed10 = p3 as Int

                if (composer10.Q(changed10 and 1, changed10 and 0x11 != 16)) {
                    val cqCard = q0.t1_2.d(modifier, 1.0f)
                    val policyCard = q0.m_2.d(e2.c_2.a, false)
                    val hashCard = composer10.T.hashCode()
                    val coCard = composer10.m()
                    val modifierCard = e2.a_2.c(cqCard, composer10)
                    val applierCard = e3.f_2.b
                    composer10.d0()
                    if (composer10.S) composer10.l(applierCard) else composer10.n0()
                    val measurePolicySetter = e3.f_2.f
                    q1.r_2.D(policyCard, composer10, measurePolicySetter)
                    val localMapSetter = e3.f_2.e
                    q1.r_2.D(coCard, composer10, localMapSetter)
                    val keyHashSetter = e3.f_2.g
                    q1.r_2.v(composer10, hashCard, keyHashSetter)
                    val nodeUpdate = e3.f_2.h
                    q1.r_2.z(composer10, nodeUpdate)
                    val modifierSetter = e3.f_2.d
                    q1.r_2.D(modifierCard, composer10, modifierSetter)

                    val cqPadding = q0.t1_2.d(modifier, 0.9f)
                    val margins = k0.p_2.q(composer10)
                    val modifierPadding = k0.p_2.r(cqPadding, margins, true)
                    val handler = e2.c_2.e
                    val modifierAlign = q0.p_2.b.e(modifierPadding, handler)
                    val policyRow = q0.r_2.a(q0.g_2.e, e2.c_2.z, composer10, 54)
                    val hashRow = composer10.T.hashCode()
                    val coRow = composer10.m()
                    val modifierRow = e2.a_2.c(modifierAlign, composer10)
                    composer10.d0()
                    if (composer10.S) composer10.l(applierCard) else composer10.n0()

                    q1.r_2.D(policyRow, composer10, measurePolicySetter)
                    q1.r_2.D(coRow, composer10, localMapSetter)
                    // The row node reuses the setters from the outer box. Both nodes are closed by
                    // the two q(true) calls at the end of this case.
                    NodeUpdaters.updateKeyHash(hashRow, composer10, keyHashSetter, composer10, nodeUpdate)
                    q1.r_2.D(modifierRow, composer10, modifierSetter)

                    q0.b_2.h(q0.t1_2.e(modifier, 30f), composer10)

                    val typography = composer10.k(m1.ga.a) as m1.fa_2
                    val primaryColor = typography.k
                    m1.m9_2.b(
                        example,
                        null, 0L, 0L, null,
                        null, null, 0L,
                        a4.k(3),
                        0L, 0, false,
                        0, 0,
                        primaryColor,
                        composer10, 0, 0, 130046,
                    )

                    q0.b_2.h(q0.t1_2.e(modifier, 15f), composer10)

                    val dirtyToast = composer10.i(navController)
                    var dismissToast = composer10.N()
                    if (dirtyToast || dismissToast == empty) {
                        dismissToast = ViewModelAction0(navController, 21)
                        composer10.k0(dismissToast)
                    }
                    m1.y_2.b(
                        dismissToast as zm.a_2,
                        null, false, null, null,
                        null, null, null,
                        DialogComposables.buttonContent, composer10,
                        805306368, 510
                    )

                    q0.b_2.h(q0.t1_2.e(modifier, 15f), composer10)

                    composer10.q(true)
                    // One close for the row and one for the outer box. Removing either one
                    // unbalances the composer's group stack.
                    composer10.q(true)
                } else {
                    composer10.T()
                }
                unit
            }
            else -> unit
        }
    }
}
