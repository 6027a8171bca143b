/*
 * Copies command buttons into a Guava ImmutableList, which throws NullPointerException on a null
 * element.
 */
package sg

import androidx.media3.session.CommandButton
import com.google.common.collect.ImmutableList

/** Guava's list copy under its R8 name, as the car observer (app.tasks2.TaskDispatcher.onChanged) calls it. */
object y0_2 {
    @JvmStatic
    fun t(items: List<CommandButton>): ImmutableList<CommandButton> = ImmutableList.copyOf(items)
}
