/*
 * Helpers that wrap a composer in an Updater and apply node setters and reconcile steps that
 * arrive as untyped functions.
 */
package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

// The composer and a layout node's updates under the names the player's control icons call.

object ComposerHelpers {
    /**
     * The setter is cast unchecked to a receiver function, so a setter with other types fails only
     * when Updater calls it.
     */
    @Suppress("UNCHECKED_CAST")
    fun setNodeProperty(value: Any?, composer: Composer, setter: Function2<*, *, *>) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)

    @Suppress("UNCHECKED_CAST")
    fun setCompositeKeyHash(composer: Composer, hash: Int, setter: Function2<*, *, *>) =
        Updater<Any?>(composer).set(hash, setter as Any?.(Int) -> Unit)

    @Suppress("UNCHECKED_CAST")
    fun reconcileNode(composer: Composer, reconcile: Function1<*, *>) =
        Updater<Any?>(composer).reconcile(reconcile as Any?.() -> Unit)
}
