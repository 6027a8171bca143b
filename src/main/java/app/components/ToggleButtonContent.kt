/*
 * Draws label as text through m9_2.b, styled by f0_2.h for size, when composer.Q returns true, and
 * calls composer.T() otherwise. The Q check is false only when bits 0x11 of changed equal 16.
 */
package app.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import km.a
import q1.Q
import q1.T
import app.ui2.f0_2
import app.ui2.m9_2

class ToggleButtonContent(@JvmField val label: String, @JvmField val size: Float) :
    zm.o_2 {
    override fun d(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int

        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val style: TextStyle = f0_2.h(size, composer)
            m9_2.b(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070)
        } else {
            composer.T()
        }
        return Unit.a
    }
}
