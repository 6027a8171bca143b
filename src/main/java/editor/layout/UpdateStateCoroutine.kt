/*
 * A suspend callback that uses kind to choose one of seven actions on target. Kind 0 scrolls and
 * returns the amount consumed, and all other branches return Unit. Only kind 0 reads its input,
 * while the rest use the stored value. Depending on the branch, that value settles a drag, goes to
 * a controller, drives an animation, or goes to the player and is stored as an entry.
 */
package editor.layout

import animation.Animator
import com.welnorio.android.FMediaLibraryService
import com.welnorio.application.FabulyApplication
import geometry.Offset
import gestures.AnimatedNode
import gestures.NodeCallback
import items.ItemController
import kotlinx.coroutines.flow.StateFlow
import material.MotionSpecs
import material.SwipeHolder
import model.ValueEntry
import playback.ControllerProvider
import playerstate.LoadedState
import app.account.PlayerState
import semantics.ActionKeys
import semantics.AxisRange
import semantics.StateKeys

class UpdateStateCoroutine(
    val target: Any?,
    var value: Float,
    val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Builds the scroll variant. Its value of 0f is never read, because kind 0 takes the delta
     * from the input.
     */
    constructor(target: ScrollTarget) : this(target, 0f, 0)

    override suspend fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Scrolls vertically by the given delta and returns the consumed vertical amount
                val scrollTarget = target as ScrollTarget
                val delta = (input as Number).toFloat()
                // Throws IllegalStateException if the node's config holds no scrollBy action.
                val scrollBy = checkNotNull(
                    scrollTarget.node.config.entries[ActionKeys.scrollBy] as (suspend (Offset) -> Offset)?
                )
                val axisRange = scrollTarget.node.config.require(StateKeys.axisRange) as AxisRange
                // x and y packed as raw float bits into one long
                val packed = (0.0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL)
                val consumed = scrollBy(Offset(packed))
                // Takes the low 32 bits, the y component, as a float. For a delta of 12.5, the
                // request has x = 0 and y = 12.5, and only the y part of the consumed offset is
                // returned.
                return Float.fromBits((consumed.packedValue and 0xffffffffL).toInt())
            }
            1 -> {
                (target as SwipeHolder).dragState.settle(value)
                return Unit
            }
            2 -> {
                val controller = (target as ControllerProvider).getController()
                // If getController returns null, nothing is applied.
                controller?.applyValue(value)
                return Unit
            }
            3 -> {
                val animator = target as Animator
                // Uses the increase spec only when the current value is below the target. For
                // example, going from 0.3 to 0.8 uses increase, while an equal or higher current
                // value uses decrease.
                val spec = if ((animator.value as Number).toFloat() < value) MotionSpecs.increase else MotionSpecs.decrease
                animator.animateTo(value, spec)
                return Unit
            }
            4 -> {
                val node = target as AnimatedNode
                // A node without an animator is left unchanged.
                val animator = node.animator ?: return Unit
                val spec = if ((animator.value as Number).toFloat() < value) MotionSpecs.increase else MotionSpecs.decrease
                animator.animateTo(value, spec, block = NodeCallback(node, 1))
                // A target of 0 also cancels the node's job and clears job and pending after the
                // animateTo call.
                if (value == 0.0f) {
                    node.job?.cancel(null)
                    node.job = null
                    node.pending = null
                }
                return Unit
            }
            5 -> {
                val controller = target as ItemController
                val services = controller.services
                // The player receives the value before the entry, keyed by the item's id and
                // widened to Double, is saved.
                services.player.applyValue(value)
                val entry = ValueEntry(controller.item.id(), value.toDouble())
                services.store.save(entry)
                return Unit
            }
            else -> {
                // Stores the value for the item that is currently loaded in the player
                val service = target as FMediaLibraryService
                val application = service.application as FabulyApplication
                val services = application.container.mediaServices()
                val state = (services.player.state as StateFlow<*>).value as PlayerState
                // Anything other than a loaded player state saves nothing. Unlike kind 5, this
                // branch never applies the value to the player.
                if (state !is LoadedState) {
                    return Unit
                }
                val entry = ValueEntry(state.item.source.id(), value.toDouble())
                services.store.save(entry)
                return Unit
            }
        }
    }
}
