// A suspend lambda of the font sheet's picker (package di; its other kinds, CoroutineBody's, are in
// that file's comment blocks).
@file:JvmName("PickerJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST")

package di

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Kind 3: the picker's selection effect, keyed on the centred index: the centred option is chosen. */
class b_2(
    private val items: List<*>, private val onItemSelected: (Any?) -> Any?, private val centerIndex: State<*>,
    continuation: Continuation<*>?, private val kind: Int,
) : (Any?, Any?) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = { onItemSelected(centerIndex.value) }

    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as (Any?, Any?) -> Any?)(scope, continuation)
}
