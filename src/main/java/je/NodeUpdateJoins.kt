// Joins the renamed node-update helpers (package je) to the served androidx.compose.runtime 1.12.0.
@file:JvmName("NodeUpdateJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST")

package je

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object v_2 {
    /** remember { MutableInteractionSource() }: a slider's interaction source (the player's sheets). */
    @JvmStatic fun l(composer: Composer): androidx.compose.foundation.interaction.MutableInteractionSource {
        // remember has no keys, so this call site keeps one interaction source across
        // recompositions.
        val body: @androidx.compose.runtime.Composable () -> androidx.compose.foundation.interaction.MutableInteractionSource =
            { androidx.compose.runtime.remember { androidx.compose.foundation.interaction.MutableInteractionSource() } }
        // The body is called with the caller's composer and a mask of 0, so the source is stored
        // in the caller's current group.
        return (body as (Composer, Int) -> androidx.compose.foundation.interaction.MutableInteractionSource)(composer, 0)
    }

    /** Stores the key hash in the slot table and writes it into the node (the caller checked it changed). */
    @JvmStatic fun o(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        // The hash is stored first so that the next composition compares against it.
        composer.updateRememberedValue(hash)
        // Unlike Updater.set, this applies the block on every call, with no check of its own.
        composer.apply(value, block as Function2<Any?, Int, Unit>)
    }

    /**
     * The middle of a layout node's update, as the served Layout and Box run it: set the compound
     * key hash (SetCompositeKeyHash) when inserting or when it changed, then reconcile the node
     * with ApplyOnDeactivatedNodeAssertion.
     */
    @JvmStatic fun p(hash: Int, composer: Composer, setHash: Function2<*, *, *>, updater: Composer, reconcile: Function1<*, *>) {
        // Updater.set writes the hash only when inserting or when it differs from the stored
        // value.
        Updater<Any?>(composer).set(hash, setHash as Any?.(Int) -> Unit)
        // reconcile runs its block on the node on every composition, changed or not.
        Updater<Any?>(updater).reconcile(reconcile as Any?.() -> Unit)
    }
}
