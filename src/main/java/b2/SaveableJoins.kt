// runtime-saveable's rememberSaveable under R8's name (package b2).
@file:JvmName("SaveableJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST")

package b2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

object o_2 {
    /** rememberSaveable(inputs, saver, init). */
    @JvmStatic fun c(inputs: Array<Any>, saver: Saver<*, *>, init: () -> Any?, composer: Composer, changed: Int): Any {
        val body: @Composable () -> Any = { rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = init as () -> Any) }
        return (body as (Composer, Int) -> Any)(composer, 0)
    }
}
