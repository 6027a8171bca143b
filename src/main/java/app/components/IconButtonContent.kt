/*
 * Passes interactionSource with fixed arguments to f8_2.a.a when composer.Q returns true, and
 * calls composer.T() otherwise.
 */
package app.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import km.a
import q1.Q
import q1.T

import app.ui2.f8_2

class IconButtonContent(@JvmField val interactionSource: MutableInteractionSource, @JvmField val variant: Int) : zm.o_2 {
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        val variant = this.variant
        val composer = p2 as Composer
        val changed = p3 as Int
        val masked = changed and 0x11

        // Both branches run identical code, so every variant value gives the same output. The
        // second Q argument is false only when bits 0x11 of changed equal 16.
        when (variant) {

            0 -> {
                if (composer.Q(changed and 1, masked != 16)) {
                    f8_2.a.a(interactionSource, null, null, false, 0L, composer, 196614, 30)
                } else {
                    composer.T()
                }
                return Unit.a
            }

            else -> {
                if (composer.Q(changed and 1, masked != 16)) {
                    f8_2.a.a(interactionSource, null, null, false, 0L, composer, 196614, 30)
                } else {
                    composer.T()
                }
                return Unit.a
            }
        }
    }
}
