/*
 * Draws a play button's inner content: an icon, then an element sized from buttonHeight, then a
 * text label. Every size and the text style are derived from buttonHeight, and canResume picks the
 * label.
 */
package app.actions

import androidx.compose.runtime.Composer
import e2.o_2
import app.player.session.l_2
import app.provider.d_2
import app.ui2.f0_2
import app.ui2.m9_2
import app.ui2.w2_2
import q0.t1_2
import q1.Q
import q1.T
import t3.v_2

class PlayButtonContent(
    val buttonHeight: Float,
    val canResume: Boolean
) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(
        scope: Any?,
        rawComposer: Any?,
        rawChanged: Any?
    ): Any? {
        val composer = rawComposer as Composer
        val changed = rawChanged as Int
        // The second argument is false only when bit 0x10 of changed is set and bit 0x01 is clear.
        // For example, changed = 16 gives false, while 17 or 0 give true.
        if (composer.Q(
                changed and 1, (changed and 0x11) != 16
            )) {
            val iconPainter = l_2.b(d_2.b(), composer, 0)
            val iconSize = f0_2.e(buttonHeight)
            val modifier = o_2.b
            w2_2.a(
                iconPainter,
                "Play Icon",
                t1_2.h(modifier, iconSize),
                0L,
                composer,
                56,
                8
            )
            q0.b_2.h(
                t1_2.h(
                    modifier,
                    f0_2.f(buttonHeight)
                ),
                composer
            )
            // canResume affects only the wording of the label; nothing else in this method reads
            // it.
            val label = if (canResume) {
                "Resume"
            } else {
                "Play"
            }
            val textStyle = f0_2.h(buttonHeight, composer)
            m9_2.b(
                label,
                null,
                0L,
                0L,
                null,
                v_2.t,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                textStyle,
                composer,
                1572864,
                0,
                131006
            )
        } else {
            // When the check fails, nothing is drawn and only composer.T() runs.
            composer.T()
        }
        return Unit
    }
}
