// Compose runtime names that the decompiled Discover screen (app/discover) reads: the slot table's
// empty value and collectAsState (the composer's members under the names called are in
// app/discover/DiscoverJoins.kt, beside their callers).
package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/**
 * Callers compare a rememberedValue result with this sentinel to decide whether to compute a value
 * and store it.
 */
object Composers {
    /** The value that rememberedValue returns for an empty slot. */
    val EMPTY: Any? = Composer.Empty
}

/**
 * Forwards the flags to q1.r_2.updateChangedFlags and returns its result.
 */
object ComposerHelpers {
    /** The changed flags that a restart lambda (app/actions/MapCallback) hands on. */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = q1.r_2.updateChangedFlags(flags)

    /** collectAsState of a state flow in the caller's composition. */
    fun <T> collectState(flow: StateFlow<T>, composer: Composer): State<T> {
        // collectAsState is composable, so it is wrapped in a composable lambda and called as a
        // (Composer, Int) function with the caller's composer and changed flags 0; the flow's
        // current value is the state's first value.
        val collect: @Composable () -> State<T> = { flow.collectAsState() }
        return (collect as (Composer, Int) -> State<T>)(composer, 0)
    }
}
