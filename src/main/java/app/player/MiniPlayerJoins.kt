// The mini player's clicks (app/player/ActionLambda kind 2 and ControlsLambda's loading control)
// name these classes in app.player.
package app.player

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The loading control's click (ProviderLambda kind 0): while the book loads, a tap does nothing. */
@Suppress("UNUSED_PARAMETER")
class ProviderLambda(kind: Int) : () -> Unit {
    /**
     * A tap has no effect, but the button still receives clicks.
     */
    override fun invoke() {}
}

/** The player view model's effect that ActionLambda kind 2 (the mini player's Pause) launches: kind 2 pauses the player. */
@Suppress("UNUSED_PARAMETER")
class PlayerEffectCoroutine(private val viewModel: ReaderViewModel, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 2 returns at once without touching the player. pause() runs in the
        // scope of the coroutine that launched this block, so cancelling that scope before this
        // point skips the pause.
        if (kind == 2) viewModel.dataLayer.playbackController.pause()
    }
}
