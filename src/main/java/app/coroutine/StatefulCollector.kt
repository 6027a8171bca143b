package app.coroutine

import app.androidauto.AndroidAutoBrowser
import app.androidauto.AndroidAutoState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import logcategory.LogCategory
import mediatree.ChildrenNotifier
import mediatree.notifyChildrenChanged
import tracing.Trace

/** Flow collector whose behaviour is selected by [kind]. */
class StatefulCollector : FlowCollector<Any?> {

    val kind: Int
    val state: Any?
    val downstream: Any?

    constructor(state: Serializable, downstream: FlowCollector<*>, kind: Int) {
        this.kind = kind
        this.state = state
        this.downstream = downstream
    }

    constructor(downstream: Any?, state: Any?, kind: Int) {
        this.kind = kind
        this.downstream = downstream
        this.state = state
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val next = value as Offset
                val anim = downstream as Animatable<Offset, AnimationVector2D>
                val current = anim.value
                // Only a change in y animates; an x-only change, or either offset unspecified,
                // snaps immediately.
                if (current.isSpecified && next.isSpecified && anim.value.y != next.y) {
                    (state as CoroutineScope).launch { anim.animateTo(next) }
                } else {
                    anim.snapTo(next)
                }
            }

            3 -> {
                val queue = state as MutableList<Interaction>
                val block = value as Interaction
                when (block) {
                    is PressInteraction.Press -> queue.add(block)
                    is PressInteraction.Release -> queue.remove(block.press)
                    is PressInteraction.Cancel -> queue.remove(block.press)
                    else -> Unit
                }
                (downstream as FlowCollector<Any?>).emit(queue.isNotEmpty())
            }

            9 -> {
                val next = value as AndroidAutoState
                val browser = downstream as AndroidAutoBrowser
                val old = browser.state
                browser.state = next
                // The state is stored even when equal, but children are re-notified only on a real
                // change: the root with the tab count, then each tab with the total item count of
                // its sections.
                if (next != old) {
                    Trace.log("Invalidating.", LogCategory.PLAYER_SERVICE)
                    val updated = browser.state
                    val builder = state as ChildrenNotifier
                    builder.notifyChildrenChanged(updated.tabs.size, browser.rootId)
                    updated.tabs.forEachIndexed { index, tab ->
                        builder.notifyChildrenChanged(tab.sections.sumOf { it.items.size }, browser.tabIdPrefix + index)
                    }
                }
            }

            11 -> {
                val counter = state as kotlin.jvm.internal.Ref.IntRef
                // The first value is swallowed and only counts; every value after it is forwarded,
                // so this drops exactly one leading emission.
                if (counter.element >= 1) {
                    (downstream as FlowCollector<Any?>).emit(value)
                } else {
                    counter.element += 1
                }
            }

            13 -> emitStart((value as Number).toInt())

        }
    }

    suspend fun emitStart(count: Int) {
        val emitted = state as kotlin.jvm.internal.Ref.BooleanRef
        // START is sent at most once, on the first positive count; later counts and a drop back to
        // zero send nothing more.
        if (count > 0 && !emitted.element) {
            emitted.element = true
            (downstream as FlowCollector<Any?>).emit(SharingCommand.START)
        }
    }

}
