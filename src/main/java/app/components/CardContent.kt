/*
 * Shows the entry at index in selected as text inside a layout node with a fixed modifier and
 * measure policy, with its colour chosen by title. Node setup runs first through composer.d0 and
 * the q1.r_2 setters, then the text, then composer.q(true). When composer.Q returns false, only
 * composer.T() runs.
 */
package app.components

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import km.a

import q1.*
import q1.e
import app.ui2.b
import app.ui2.q
import app.ui2.h



import app.ui2.ga
import app.ui2.m9_2
import app.ui2.r1_2

import app.theme.Entry


import q0.t1_2


class CardContent(
    @JvmField val index: Int,
    @JvmField val selected: List<*>,
    @JvmField val title: Boolean
) : zm.o_2 {
    override fun d(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val composer = p2 as Composer
        val c = p3 as Int

        // The second argument is false only when bits 0x11 equal 16, for example c = 16; c = 0
        // gives true.
        if (composer.Q(c and 1, (c and 0x11) != 16)) {
            val modifier: Modifier =
                q0.b_2.z(t1_2.c, 8)

            val measurePolicy: MeasurePolicy =
                q0.m_2.d(e2.c_2.e, false)

            val hash =
                java.lang.Long.hashCode(composer.T.toLong())

            val localMap: CompositionLocalMap = composer.m()
            val materializedModifier: Modifier = e2.a_2.c(modifier, composer)
            val nodeFactory: e3.e_2 = e3.f_2.b
            composer.d0()
            // composer.S chooses between composer.l(nodeFactory) and composer.n0(); the five
            // setter calls after it run on either path.
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.n0()
            }
            q1.r_2.D(measurePolicy, composer, e3.f_2.f)
            q1.r_2.D(localMap, composer, e3.f_2.e)
            q1.r_2.v(composer, hash, e3.f_2.g)
            q1.r_2.z(composer, e3.f_2.h)
            q1.r_2.D(materializedModifier, composer, e3.f_2.d)

            val text =
                a.a_2.s(selected[index] as Entry).a

            val contentStyle: TextStyle =
                (composer.k(ga.a) as Typography)
                    .h

            val isMatching =
                title

            val textColor: Long
            // ItemContent passes its selection flag as title, so a selected card uses
            // ColorScheme.b and any other card uses ColorScheme.q. Both branches end in the shared
            // composer.q(false).
            if (isMatching) {
                composer.Z(-1146863703)
                textColor = (composer.k(r1_2.a) as ColorScheme)
                    .b
            } else {
                composer.Z(-1146862391)
                textColor = (composer.k(r1_2.a) as ColorScheme)
                    .q
            }
            composer.q(false)

            m9_2.b(
                text, null, textColor, 0L, null, null, null, 0L, a4.k(3), 0L, 0, false, 0, 0,
                contentStyle, composer, 0, 0, 130042
            )

            composer.q(true)
        } else {
            composer.T()
        }

        return Unit.a
    }
}
