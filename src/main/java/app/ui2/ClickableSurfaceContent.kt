/*
 * Emits a clickable surface and runs `content` inside it, as the body of a composable lambda that
 * takes a Composer and an Int of change bits. The surface modifier starts from `modifier` and
 * `y3.b`. It gets a background from `z8_2.e` mixing `color` with `tonalElevation`, plus the shape,
 * the border and a shadow value. It is then wrapped with click handling built from
 * `interactionSource`, an indication, `enabled` and `onClick`. A layout policy, the composer's
 * local map, a key hash and that modifier are written into a new or reused node before `content`
 * runs.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import b4.X
import e2.e
import q1.*

class ClickableSurfaceContent(
    @JvmField val modifier: Modifier,
    @JvmField val shape: Shape,
    @JvmField val color: Long,
    @JvmField val tonalElevation: Float,
    @JvmField val border: BorderStroke?,
    @JvmField val interactionSource: MutableInteractionSource?,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: Function0<*>,
    @JvmField val shadowElevation: Float,
    @JvmField val content: ComposableLambda
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val code = p2 as Int
        // The gate receives the low bit of `code` and whether its two low bits differ from 2. For
        // example, code 2 gives Q(0, false) and code 3 gives Q(1, true). When Q returns false,
        // only composer.T() runs.
        if (composer.Q(code and 1, (code and 3) != 2)) {
            val layoutLocal = e3_2.a
            val semanticsElement = y3.b
            val surfaceModifier = modifier.e(semanticsElement)
            val backgroundColor = z8_2.e(color, tonalElevation, composer)
            // The value `z8_2.d` receives is not the raw `shadowElevation`. It is the result of X
            // on the Density read through composer.k(f3.n1_2.h).
            val shadowPx = (composer.k(f3.n1_2.h) as Density).X(shadowElevation)
            val surface = z8_2.d(surfaceModifier, shape, backgroundColor, border, shadowPx)
            val indication = h6_2.a(7)
            // Click handling wraps `surface`, the modifier that already carries shape, color,
            // border and shadow. The null and 24 are passed on unchanged.
            val clickableModifier = n1.j_2.j(
                k0.p_2.i(
                    surface, interactionSource, indication,
                    enabled, null, onClick, 24
                )
            )
            val boxPolicy = q0.m_2.d(e2.c_2.a, true)
            val keyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = e2.a_2.c(clickableModifier, composer)
            val constructor = e3.f_2.b
            // composer.S picks between l(constructor) and n0(). The same flag later forces the key
            // hash to be written even when it is unchanged.
            composer.d0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            q1.r_2.D(boxPolicy, composer, e3.f_2.f)
            q1.r_2.D(localMap, composer, e3.f_2.e)
            val setKeyHash = e3.f_2.g
            // Store the key hash only when inserting or when it changed.
            if (composer.S || composer.N() != keyHash) {
                je.v_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            // The materialized modifier is written last, after policy, locals and key hash, each
            // through its own `e3.f_2` setter.
            q1.r_2.D(materialized, composer, e3.f_2.d)
            q0.y_2.r(0, composer, content, true)
        } else {
            composer.T()
        }
        return Unit
    }
}
