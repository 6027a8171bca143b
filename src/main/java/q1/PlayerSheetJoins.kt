// The composer helper that the player's sheets' Java restarts (app/components/SwitchLambda) call.
package q1

object ComposerHelpers {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = r_2.G(flags)

    /** A LaunchedEffect keyed on [key] that runs [block] (app/screen/PlayerBody's deep-link effect). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun effect(key: Any?, composer: androidx.compose.runtime.Composer, block: Any) {
        val content: @androidx.compose.runtime.Composable () -> Unit =
            { androidx.compose.runtime.LaunchedEffect(key, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
