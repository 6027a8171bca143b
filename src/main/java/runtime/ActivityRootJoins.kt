// Compose runtime names that scene 20 of app/ui/compose/ComposeSwitchLambda.kt (the activity's
// Compose root) reads: collectAsState and the slot table's empty value.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

/**
 * Forwards to ComposerHelpers.collectState, which runs collectAsState with the caller's composer
 * and changed flags of 0.
 */
object ComposeHelpers {
    /** collectAsState of a state flow in the caller's composition. */
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = ComposerHelpers.collectState(flow, composer)
}

/**
 * Reads Composers.EMPTY, which is Composer.Empty itself, so both names equal an unwritten
 * remembered slot.
 */
object ComposerKt {
    /** The value that rememberedValue returns for an empty slot. */
    @JvmField val Empty: Any? = Composers.EMPTY
}
