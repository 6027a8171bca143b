// The composer helper that the player's sheets' Java restarts (app/components/SwitchLambda) call.
package q1

/**
 * These are Java-facing helpers over r_2 and the runtime. setNodeValue and setBoxed write node
 * values and the key hash, reconcile's block is applied to the node on each composition, and
 * effect starts a keyed coroutine.
 */
object ComposerHelpers {
    /**
     * This hands on to r_2.G, so the runtime's updateChangedFlags gives the result.
     */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = r_2.G(flags)

    // The mini player's content (app/player/ControlsLambda) writes its layout nodes through these.
    /** Updater.set: the node's measure policy, locals or modifier. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun setNodeValue(value: Any?, composer: androidx.compose.runtime.Composer, block: Function2<*, *, *>) =
        r_2.D(value, composer, block as Any?.(Any?) -> Unit)
    /** The key hash into the node when inserting or when it changed. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun setBoxed(composer: androidx.compose.runtime.Composer, hash: Int, block: Function2<*, *, *>) =
        r_2.v(composer, hash, block as Any?.(Int) -> Unit)
    /** Updater.reconcile: the deactivated-node check. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun setReference(composer: androidx.compose.runtime.Composer, block: Function1<*, *>) =
        androidx.compose.runtime.Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)

    /** A LaunchedEffect keyed on [key] that runs [block] (app/screen/PlayerBody's deep-link effect). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun effect(key: Any?, composer: androidx.compose.runtime.Composer, block: Any) {
        // LaunchedEffect runs block in a coroutine when this call enters the composition, cancels
        // and relaunches it when key changes, and cancels it when the call leaves; the lambda runs
        // on the caller's composer.
        val content: @androidx.compose.runtime.Composable () -> Unit =
            { androidx.compose.runtime.LaunchedEffect(key, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
