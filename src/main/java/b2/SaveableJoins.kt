// runtime-saveable's rememberSaveable under R8's name (package b2).
@file:JvmName("SaveableJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST")

package b2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * The saver built by b and the remembered value from c have to use the same value types, because c
 * casts the saver to Saver<Any, Any>.
 */
object o_2 {
    /** Saver(save, restore): the slider state's saver (the player's sheets). */
    @JvmStatic fun b(save: Function2<*, *, *>, restore: Function1<*, *>): Saver<Any?, Any> =
        Saver(save as androidx.compose.runtime.saveable.SaverScope.(Any?) -> Any?, restore as (Any) -> Any?)

    /** rememberSaveable(inputs, saver, init). */
    @JvmStatic fun c(inputs: Array<out Any?>, saver: Saver<*, *>, init: () -> Any?, composer: Composer, changed: Int): Any {
        // rememberSaveable runs in a composable lambda called with the given composer, so the
        // value lives in the caller's composition and is restored through saver. A change in
        // inputs calls init again.
        val body: @Composable () -> Any = { rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = init as () -> Any) }
        return (body as (Composer, Int) -> Any)(composer, 0)
    }
}
