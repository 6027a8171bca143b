package app.audiobook.ui

import app.discover.ViewModelAction0
import app.audiobook.components.SearchChipKt
import app.ui.ModelRequest
import app.navigation.AppNavigator
import app.ui.flag
import app.ui.gate
import q1.*
import app.ui2.a
import app.ui2.c
import e2.e
import km.a
import app.ui.dialog.DialogComposables
import app.audiobook.util.NodeUpdaters
import app.ui.dialog.buttonContent
import app.ui2.k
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

            0 -> {
                val state = arg1 as ModelRequest
                val navController = arg2 as AppNavigator
                val scaffold = p1 as q0.q1_2
                val composer = p2 as q1.q_2
                val changed = p3 as Int

                // Bit 0 of changed forces composition. A 0x11 pattern other than 16 means some
                // input changed, and the body is skipped only when neither holds.
                if (composer.Q(changed and 1, changed and 0x11 != 16)) {
                    val policy = q0.n1_2.a(q0.g_2.a, e2.c_2.w, composer, 48)
                    val keyHash = composer.T
                    val co = composer.m()
                    val cq = e2.a_2.c(modifier, composer)
                    val applier = e3.f_2.b
                    // The node must be created on first insertion and reused on recomposition. The
                    // setters that follow are applied in the same order every time: measure
                    // policy, locals, key hash, update, modifier.
                    composer.d0()
                    if (composer.S) {
                        composer.l(applier)
                    } else {
                        composer.n0()
                    }
                    q1.r_2.D(policy, composer, e3.f_2.f)
                    q1.r_2.D(co, composer, e3.f_2.e)
                    q1.r_2.v(composer, keyHash.hashCode(), e3.f_2.g)
                    q1.r_2.z(composer, e3.f_2.h)
                    q1.r_2.D(cq, composer, e3.f_2.d)

                    // The search chip is only emitted when the gate flag check returns false. Both
                    // branches open a group with Z so the group structure stays balanced for
                    // q(false).
                    if (!android.support.v4.media.session.b_2.O(state.gate.flag)) {
                        composer.Z(-784536694)
                        val dirtyPartial = composer.i(navController)
                        var searchAction = composer.N()
                        // The action is rebuilt whenever navController changes identity. Otherwise
                        // the cached lambda is reused, so the chip does not see a fresh callback
                        // on every recomposition.
                        if (dirtyPartial || searchAction == empty) {
                            searchAction = ViewModelAction0(navController, 4)
                            composer.k0(searchAction)
                        }
                        val cqSearch = k0.p_2.j(modifier, false, null, null, searchAction as zm.a_2, 15)
                        // A 1000-unit corner radius exceeds any chip height here, so every corner
                        // becomes a full semicircle and the chip renders as a pill.
                        val cornerRadius = 1000f
                        val circleShape = y0.b_2(cornerRadius)
                        val clipped = i2.h_2.c(cqSearch, y0.f_2(circleShape, circleShape, circleShape, circleShape))
                        val colorsLocal = m1.r1_2.a
                        val bg = (composer.k(colorsLocal) as m1.q1_2).a
                        val circleShape2 = y0.b_2(cornerRadius)
                        val shape2 = y0.f_2(circleShape2, circleShape2, circleShape2, circleShape2)
                        val backgroundLong = l2.y0_2(bg)
                        val bgModifier = clipped.e(k0.w_2(1.6f, backgroundLong, shape2))
                        val onSurfaceColor = l2.u_2.b(0.5f, (composer.k(colorsLocal) as m1.q1_2).c)
                        m1.z8_2.a(bgModifier, null, onSurfaceColor, 0L, 0f, 0f, null, ClickableIcon.content, composer, 12582912, 122)
                    } else {
                        composer.Z(-788304279)
                    }
                    composer.q(false)
                    composer.Z(-788304279)
                    composer.q(false)

                    q0.b_2.h(q0.t1_2.m(modifier, 4f), composer)
                    val cqBtn = q0.b_2.B(modifier, 8f, 0f, 2)
                    val cornerDpBtn = 36f
                    val iconTintBtn = ea.g_2.J(14)
                    val labelText = state.label
                    val selected = state.enabled
                    val dirtyExit = composer.i(navController)
                    var exitAction = composer.N()
                    if (dirtyExit || exitAction == empty) {
                        exitAction = ViewModelAction0(navController, 5)
                        composer.k0(exitAction)
                    }
                    SearchChipKt.SearchChip(cqBtn, exitAction as zm.a_2, selected, labelText, cornerDpBtn, iconTintBtn, composer, 221190, 0)

                    composer.q(true)
                } else {
                    composer.T()
                }
                unit
            }

            // Kinds 1 to 17 are in ComposeLambda2Kinds.kt beside this file (out of the build).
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
