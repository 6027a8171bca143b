/*
 * Lays out items as a horizontal list through a.a_2.d. Each side is padded by half of the width
 * left after offset, and flinging uses a snapping behaviour built on the list state. Two calls to
 * q1.r_2.h tie in the list state: one passes index and a ScrollToIndexSuspend, the other passes
 * the centre index, read from a State built on the list state, with a selection object made from
 * items and onItemSelected.
 */
package app.components

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import km.a
import b4.H
import b4.h0
import kotlinx.coroutines.CoroutineScope
import q0.b

import q1.*
import q1.e

import f3.n1_2
import h0.y2_2
import i0.h1_2
import q0.t1_2

class BoxWithConstraintsContent(
    @JvmField val offset: Float,
    @JvmField val index: Int,
    @JvmField val items: List<*>,
    @JvmField val onItemSelected: Function1<Any?, Any?>
) : zm.o_2 {
    override fun d(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val scope = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        var changed = p3 as Int

        // If bits 0x6 are clear, the change state for scope is set here: 0x4 when
        // composer.g(scope) is true, otherwise 0x2. Starting from changed = 0 with g false,
        // changed becomes 2.
        if ((changed and 0x6) == 0) {
            changed = changed or if (composer.g(scope)) 0x4 else 0x2
        }

        // The second argument is false only when bits 0x13 equal 0x12. For example, changed = 0x12
        // already has a bit inside 0x6, so it stays 0x12 and control goes to composer.T().
        if (composer.Q(changed and 1, (changed and 0x13) != 0x12)) {
            val localDensity: CompositionLocal<*> = n1_2.h
            val width = (composer.k(localDensity) as Density).H(b4.a_2.h(scope.b))
            val offset = this.offset
            // A width of 360 and an offset of 120 give 120, and that value becomes the horizontal
            // content padding passed to the list.
            val horizontalPadding = (width - offset) / 2
            val listState: LazyListState = s0.x_2.a(composer)
            // Each stored object below follows one pattern: the value from composer.N() is
            // compared with the empty marker. A new object is built and passed to composer.k0 only
            // when nothing is stored yet or a listed input changed.
            var rememberedScope = composer.N()
            val empty: Any = q1.m_2.a
            if (rememberedScope === empty) {
                rememberedScope = q1.r_2.p(composer)
                composer.k0(rememberedScope)
            }
            val coroutineScope = rememberedScope as CoroutineScope
            val snapPosition = n0.m_2.b
            val listStateChanged = composer.g(listState)
            var rememberedLayoutInfo = composer.N()
            if (listStateChanged || rememberedLayoutInfo === empty) {
                rememberedLayoutInfo = n0.c_2(listState, snapPosition)
                composer.k0(rememberedLayoutInfo)
            }
            val snapLayoutInfo = rememberedLayoutInfo as SnapLayoutInfoProvider
            val snapOffset = n0.l_2.a
            val density = composer.k(localDensity) as Density
            val decay: DecayAnimationSpec<Float> = y2_2.a(composer)
            // A new fling object is built whenever density, the snap layout info or the decay spec
            // changes, because it is built from all three.
            val layoutOrDecayChanged = composer.g(snapLayoutInfo) or composer.g(decay)
            val flingInputsChanged = composer.g(density) or layoutOrDecayChanged
            var rememberedFling = composer.N()
            if (flingInputsChanged || rememberedFling === empty) {
                val spec: SpringSpec<Float> = i0.d_2.o(0.0f, 400.0f, null, 5)
                rememberedFling = n0.h_2(snapLayoutInfo, decay, spec)
                composer.k0(rememberedFling)
            }
            val flingBehavior = rememberedFling as TargetedFlingBehavior
            val index = this.index
            val items = this.items
            val scrollInputsChanged = composer.i(items) or composer.e(index) or composer.g(listState)
            var scrollEffect = composer.N()
            // ScrollToIndexSuspend calls LazyListState.i only when index lies in 0 until
            // items.size. A negative or too-large index returns Unit without that call.
            if (scrollInputsChanged || scrollEffect === empty) {
                scrollEffect = ScrollToIndexSuspend(index, items, listState, null)
                composer.k0(scrollEffect)
            }
            q1.r_2.h(index, composer, scrollEffect as Function2<Any?, Any?, Any?>)
            var rememberedCenter = composer.N()
            // This object is built only when nothing is stored yet, with no input checks, so a new
            // listState does not replace it.
            if (rememberedCenter === empty) {
                rememberedCenter = q1.r_2.s(ListStateIndexCalculation(listState, 0))
                composer.k0(rememberedCenter)
            }
            val centerIndex = rememberedCenter as State<*>
            val centerValue: Int = (centerIndex.getValue() as Number).toInt()
            val onItemSelected = this.onItemSelected
            val selectionInputsChanged = composer.i(items) or composer.g(onItemSelected)
            var selectionEffect = composer.N()
            if (selectionInputsChanged || selectionEffect === empty) {
                selectionEffect = di.b_2(items, onItemSelected, centerIndex, null, 3)
                composer.k0(selectionEffect)
            }
            q1.r_2.h(centerValue, composer, selectionEffect as Function2<Any?, Any?, Any?>)
            (composer.k(localDensity) as Density).h0(horizontalPadding)
            val arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = q0.g_2.a
            val spacing: Arrangement.HorizontalOrVertical = q0.g_2.g(16)
            val contentPadding: PaddingValues = q0.b_2.e(horizontalPadding, 0.0f, 2)
            val modifier: Modifier = t1_2.d(e2.o_2.b, 1.0f)
            // centerIndex is left out of the checks because its State object is only created when
            // nothing is stored yet.
            val contentInputsChanged =
                composer.i(items) or composer.d(offset) or composer.i(coroutineScope) or composer.g(listState)
            var content = composer.N()
            if (contentInputsChanged || content === empty) {
                content = h1_2(items, offset, coroutineScope, listState, centerIndex, 1)
                composer.k0(content)
            }
            a.a_2.d(modifier, listState, contentPadding, spacing, null, flingBehavior, false, null, content as Function1<Any?, Any?>, composer, 24582, 424)
        } else {
            composer.T()
        }
        return Unit.a
    }
}
