/*
 * Supplies the icon-and-label body of the book action buttons as a three-argument lambda whose
 * second argument is the Composer and third an Int of flags. The variant fixed at construction
 * picks icon, description and label: 0 and 3 give Read, 1 gives Play, and 2 or any other value
 * gives Add book. Each branch first checks the flags, then draws an icon, a q0.b_2.h element and a
 * text label, all sized or styled from iconSize. When the check fails, the branch only calls
 * composer.T.
 */
package app.audiobook.ui

import androidx.compose.runtime.Composer
import app.provider.AppResources
import gr.b
import org.jetbrains.compose.resources.DrawableResource
import q1.*

/** Icon-and-label content for the book action buttons. */
class IconButtonContent(
    @JvmField val variant: Int,
    @JvmField val iconSize: Float,
) : Function3<Any?, Any?, Any?, Unit> {

    // The first argument is never read; only the composer and the flags matter.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val flags = p3 as Int
        when (variant) {
            0 -> {
                // The second argument to Q is false only when the 0x11 bits of flags equal exactly
                // 16. For example, flags 0x10 gives 16 and false, while 0x11 gives 17 and true,
                // and 0 gives true.
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    val icon = gr.l_2.b(AppResources.readIcon.value as DrawableResource, composer, 0)
                    val size = iconSize
                    // Both dimensions and the text style come from the same iconSize, so changing
                    // it resizes the icon, the following element and the label together.
                    val iconDimension = m1.f0_2.e(size)
                    val modifier = e2.o_2.b
                    m1.w2_2.a(icon, "Read Icon", q0.t1_2.h(modifier, iconDimension), 0L, composer, 56, 8)
                    q0.b_2.h(q0.t1_2.h(modifier, m1.f0_2.f(size)), composer)
                    val textStyle = m1.f0_2.h(size, composer)
                    // Differs from the Add book calls by passing t3.v_2.t as the sixth argument
                    // and by its trailing ints 1572870, 0, 131006 instead of 6, 0, 131070.
                    m1.m9_2.b(
                        "Read", null, 0L, 0L, null, t3.v_2.t, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                        1572870, 0, 131006,
                    )
                } else {
                    // Nothing is drawn on this path.
                    composer.T()
                }
            }

            1 -> {
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    // playIcon is passed as it is, while the other variants read .value from their
                    // resource and cast it to DrawableResource.
                    val icon = gr.l_2.b(AppResources.playIcon, composer, 0)
                    val size = iconSize
                    val iconDimension = m1.f0_2.e(size)
                    val modifier = e2.o_2.b
                    m1.w2_2.a(icon, "Play Icon", q0.t1_2.h(modifier, iconDimension), 0L, composer, 56, 8)
                    q0.b_2.h(q0.t1_2.h(modifier, m1.f0_2.f(size)), composer)
                    val textStyle = m1.f0_2.h(size, composer)
                    m1.m9_2.b(
                        "Play", null, 0L, 0L, null, t3.v_2.t, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                        1572870, 0, 131006,
                    )
                } else {
                    composer.T()
                }
            }

            2 -> {
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    val icon = gr.l_2.b(AppResources.addIcon.value as DrawableResource, composer, 0)
                    val size = iconSize
                    val iconDimension = m1.f0_2.e(size)
                    val modifier = e2.o_2.b
                    m1.w2_2.a(icon, "Add Icon", q0.t1_2.h(modifier, iconDimension), 0L, composer, 56, 8)
                    q0.b_2.h(q0.t1_2.h(modifier, m1.f0_2.f(size)), composer)
                    // Here the style from m1.f0_2.h is computed inline rather than held in a
                    // local.
                    m1.m9_2.b(
                        "Add book", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        m1.f0_2.h(size, composer), composer, 6, 0, 131070,
                    )
                } else {
                    composer.T()
                }
            }

            3 -> {
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    // Repeats variant 0 exactly, so both render the same Read button.
                    val icon = gr.l_2.b(AppResources.readIcon.value as DrawableResource, composer, 0)
                    val size = iconSize
                    val iconDimension = m1.f0_2.e(size)
                    val modifier = e2.o_2.b
                    m1.w2_2.a(icon, "Read Icon", q0.t1_2.h(modifier, iconDimension), 0L, composer, 56, 8)
                    q0.b_2.h(q0.t1_2.h(modifier, m1.f0_2.f(size)), composer)
                    val textStyle = m1.f0_2.h(size, composer)
                    m1.m9_2.b(
                        "Read", null, 0L, 0L, null, t3.v_2.t, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                        1572870, 0, 131006,
                    )
                } else {
                    composer.T()
                }
            }

            else -> {
                // Reached by any variant outside 0 to 3, and renders the same Add book content as
                // variant 2.
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    val icon = gr.l_2.b(AppResources.addIcon.value as DrawableResource, composer, 0)
                    val size = iconSize
                    val iconDimension = m1.f0_2.e(size)
                    val modifier = e2.o_2.b
                    m1.w2_2.a(icon, "Add Icon", q0.t1_2.h(modifier, iconDimension), 0L, composer, 56, 8)
                    q0.b_2.h(q0.t1_2.h(modifier, m1.f0_2.f(size)), composer)
                    m1.m9_2.b(
                        "Add book", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        m1.f0_2.h(size, composer), composer, 6, 0, 131070,
                    )
                } else {
                    composer.T()
                }
            }
        }
    }
}
