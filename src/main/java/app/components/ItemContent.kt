/*
 * Draws one clickable card for the item at index, with its scale and colours chosen by whether
 * index equals the value in selectedIndex. A click runs ActionRunner variant 0 with scope,
 * scrollState and index. The card body is CardContent built from labels and the same selection
 * flag.
 */
package app.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import km.a

import kotlinx.coroutines.CoroutineScope
import q1.*
import q1.e
import app.ui2.a
import app.ui2.p


import app.graphics.f0_2

import app.ui2.r1_2
import app.ui2.x1_2

import q0.t1_2



class ItemContent(
    @JvmField val padding: Float,
    @JvmField val scope: CoroutineScope,
    @JvmField val scrollState: LazyListState,
    @JvmField val selectedIndex: State<*>,
    @JvmField val labels: List<*>
) : zm.p_2 {
    override fun i(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val index: Int = p2 as Int
        val composer: Composer = p3 as Composer
        var changed: Int = p4 as Int

        // When bits 0x30 are clear, the change state for index is set here: 0x20 if
        // composer.e(index) is true, otherwise 0x10. Starting from 0 with e true, changed becomes
        // 0x20.
        if ((changed and 0x30) == 0) {
            changed =
                changed or (if (composer.e(index)) 0x20 else 0x10)
        }

        if (composer.Q(
                changed and 0x1,
                (changed and 0x91) != 0x90
            )
        ) {
            val isSelected: Boolean = index == (selectedIndex.getValue() as Number).toInt()
            // The target scale is 1.2 for the selected item and 1.0 for the others. The returned
            // State goes into the layer block built below.
            val scaleState: State<*> = i0.e_2.a(if (isSelected) 1.2f else 1.0f, null, composer, 30)
            val modifier: Modifier = t1_2.e(t1_2.m(e2.o_2.b, padding), 60)
            val scaleChanged = composer.g(scaleState)
            var layerBlock = composer.N()
            val empty: Any = q1.m_2.a
            if (scaleChanged || layerBlock === empty) {
                layerBlock = x1_2(scaleState, 2)
                composer.k0(layerBlock)
            }
            val scaledModifier: Modifier = f0_2.o(modifier, layerBlock as Function1<Any?, Any?>)
            val scope = this.scope
            val scrollState = this.scrollState
            // (changed and 0x70) == 32 holds when the index bits are 0x20, as in the example
            // above. A changed index therefore builds a new ActionRunner carrying the new index.
            val clickInputsChanged =
                composer.i(scope) or composer.g(scrollState) or ((changed and 0x70) == 32)
            var onClick = composer.N()
            if (clickInputsChanged || onClick === empty) {
                onClick = ActionRunner(scope, scrollState, index, 0)
                composer.k0(onClick)
            }
            val clickableModifier: Modifier = k0.p_2.j(scaledModifier, false, null, null, onClick as Function0<Any?>, 15)
            val containerColor: Long
            // A selected card uses ColorScheme.a as its container colour and other cards use
            // ColorScheme.p. The content colour is then derived from the container colour through
            // r1_2.b.
            if (isSelected) {
                composer.Z(-2040939665)
                containerColor = (composer.k(r1_2.a) as ColorScheme).a
            } else {
                composer.Z(-2040938417)
                containerColor = (composer.k(r1_2.a) as ColorScheme).p
            }
            composer.q(false)
            val contentColor: Long = r1_2.b(containerColor, composer)
            val transparent: Long = l2.u_2.h
            val disabledContentColor: Long = l2.u_2.b(0.38f, contentColor)
            m1.y_2.e(
                clickableModifier,
                null,
                m1.y_2.D(composer.k(r1_2.a) as ColorScheme).a(containerColor, contentColor, transparent, disabledContentColor),
                m1.y_2.x(62, if (isSelected) 8 else 2),
                y1.h_2.c(386287578, CardContent(index, labels, isSelected), composer),
                composer,
                196608,
                18
            )
        } else {
            composer.T()
        }

        return Unit.a
    }
}
