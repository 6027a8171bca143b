// Suspend lambdas of package di (its other kinds, CoroutineBody's, are in that file's comment
// blocks): kind 1 the player's start (CoroutineBody kind 27: the tracks on the media controller,
// SuspendWork case 1), kind 3 the font sheet's picker.
@file:JvmName("PickerJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST")

package di

import androidx.compose.runtime.State
import dataInit.SuspendWork
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Kind 1: SuspendWork case 1 over the player, the media items and the start settings. Kind 3: the
 * picker's selection effect, keyed on the centred index: the centred option is chosen.
 */
class b_2(
    private val first: Any?, private val second: Any?, private val third: Any?,
    continuation: Continuation<*>?, private val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Kind 1 builds SuspendWork kind 1 from the three captured values and runs it in this scope.
     * Any other kind reads third as a State at that moment and passes its value to second, the
     * selection callback.
     */
    private val body: suspend CoroutineScope.() -> Any? = {
        if (kind == 1) SuspendWork(first, second, third, null, 1).invoke(this)
        else (second as (Any?) -> Any?)((third as State<*>).value)
    }

    /**
     * Calls the suspend body in its JVM shape, scope first and continuation second, so the result
     * may be the suspension marker.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as (Any?, Any?) -> Any?)(scope, continuation)
}
