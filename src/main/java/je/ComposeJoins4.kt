// Joins the renamed node-update helpers (package je) to the served androidx.compose.runtime 1.12.0.
@file:JvmName("ComposeJoins4")
@file:Suppress("ClassName", "UNCHECKED_CAST")

package je

import androidx.compose.runtime.Composer

object v_2 {
    /** Stores the key hash in the slot table and writes it into the node (the caller checked it changed). */
    @JvmStatic fun o(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block as Function2<Any?, Int, Unit>)
    }
}
