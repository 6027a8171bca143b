/*
 * Returns Guava's shared empty ImmutableList typed for CommandButton, giving callers a fixed empty
 * button list.
 */
package jd

import androidx.media3.session.CommandButton
import com.google.common.collect.ImmutableList

/** Guava's ImmutableList under its R8 name, as the car observer (app.tasks2.TaskDispatcher.onChanged) calls it: an empty button list. */
object m_2 {
    @JvmStatic
    fun H(): ImmutableList<CommandButton> = ImmutableList.of()
}
