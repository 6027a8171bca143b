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
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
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

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
   Kind 0's constructor (its body is in the comment block below).
    constructor(downstream: FlowCollector<*>, logTag: LogTag, scope: CoroutineScope) {
        kind = 0
        this.downstream = downstream
        state = logTag
    }
*/
    override suspend fun emit(value: Any?) {
        when (kind) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                val raw = value as List<BookStatus>
                DebugLog.logTagged(state as LogTag, "New book statuses.")
                val converted = raw.mapNotNull { status ->
                    when {
                        // Ids that do not parse as a Long are kept as plain ids; numeric ids
                        // become Librivox ids, so the error branch below is reached only if
                        // parsing gives a different result on the second try.
                        status.id.toLongOrNull() == null -> BookIdId(status.id) to status
                        else -> {
                            val number = status.id.toLongOrNull()
                            if (number != null) {
                                BookIdLibrivoxId(number) to status
                            } else {
                                ErrorLog.error("OnDeviceUserDatabaseRepository", "Failed to convert Librivox id to Long: ${status.id}")
                                null
                            }
                        }
                    }
                }
                (downstream as FlowCollector<Any?>).emit(converted.toMap())
            }

*/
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

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            2 -> {
                val block = value as Interaction
                val view = downstream as l1.a_2
                if (block is PressInteraction) {
                    // Presses bypass the hover, focus and drag overlay and go to the separate
                    // press handling.
                    if (view.I) view.L0(block) else view.J.a(block)
                } else {
                    val scope = state as CoroutineScope
                    // The overlay state is created lazily on the first non-press interaction.
                    if (view.F == null) {
                        view.F = l1.h_2().apply {
                            a = view.B
                            b = view.E
                            c = Animatable(0.0f)
                            d = mutableListOf<Interaction>()
                        }
                        e3.k.k(view)
                    }
                    val runner = view.F!!
                    val queue = runner.d as MutableList<Interaction>
                    when (block) {
                        is HoverInteraction.Enter -> queue.add(block)
                        is HoverInteraction.Exit -> queue.remove(block.enter)
                        is FocusInteraction.Focus -> queue.add(block)
                        is FocusInteraction.Unfocus -> queue.remove(block.focus)
                        is DragInteraction.Start -> queue.add(block)
                        is DragInteraction.Stop -> queue.remove(block.start)
                        is DragInteraction.Cancel -> queue.remove(block.start)
                        else -> return
                    }
                    // The most recent still-active interaction decides the overlay; runner.e
                    // remembers the last applied one so an unchanged result starts no new
                    // animation.
                    val active = queue.lastOrNull()
                    if (runner.e != active) {
                        if (active != null) {
                            (runner.b as m1.d2_2).invoke()
                            // Target alpha per interaction: hover 0.08, focus 0.10, drag 0.16.
                            val next = when {
                                active is HoverInteraction.Enter -> 0.08f
                                active is FocusInteraction.Focus -> 0.10f
                                active is DragInteraction.Start -> 0.16f
                                else -> 0.0f
                            }
                            val spec = when (active) {
                                is FocusInteraction.Focus -> TweenSpec<Float>(45, 0, LinearEasing)
                                is DragInteraction.Start -> TweenSpec<Float>(45, 0, LinearEasing)
                                else -> l1.f_2.a
                            }
                            scope.launch { (runner.c as Animatable<Float, AnimationVector1D>).animateTo(next, spec) }
                        } else {
                            // The exit animation is chosen by the interaction that just ended; a
                            // drag ending fades out over 150 ms.
                            val spec = when (runner.e) {
                                is HoverInteraction.Enter -> l1.f_2.a
                                is FocusInteraction.Focus -> l1.f_2.a
                                is DragInteraction.Start -> TweenSpec<Float>(150, 0, LinearEasing)
                                else -> l1.f_2.a
                            }
                            scope.launch { (runner.c as Animatable<Float, AnimationVector1D>).animateTo(0.0f, spec) }
                        }
                        // Stored after launching so the next event compares against the
                        // interaction now shown.
                        runner.e = active
                    }
                }
            }

*/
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
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            }

            4 -> {
                val block = value as Interaction
                val queue = downstream as MutableList<Interaction>
                when (block) {
                    is FocusInteraction.Focus -> queue.add(block)
                    is FocusInteraction.Unfocus -> queue.remove(block.focus)
                    else -> Unit
                }
                val nextListening = queue.isNotEmpty()
                val owner = state as m1.b3_2
                // owner.P0 runs only when the focused flag actually flips, not on every focus
                // event.
                if (nextListening != owner.H) {
                    owner.H = nextListening
                    owner.P0()
                }
            }

            5 -> {
                val input = (value as Number).toInt()
                val owner = state as ReaderViewModel
                val reader = downstream as ReaderState
                DebugLog.log("ReaderScreen", "[ReaderViewModel] From screen: New page: $input")
                when {
                    // A negative page index means the pager has not been initialized, so the page
                    // is ignored.
                    reader.pageIndex < 0 -> DebugLog.log("ReaderScreen", "[ReaderViewModel] From screen: Ignoring new page because the pager is not initialized.")
                    // Screen-driven navigation is honoured only after pagination has finished.
                    owner.isPaginationComplete -> {
                        DebugLog.log("ReaderScreen", "[ReaderViewModel] From screen: Navigating to page: $input")
                        PaginationHelper.navigateToPage(owner, input)
                    }
                    else -> DebugLog.log("ReaderScreen", "[ReaderViewModel] From screen: Ignoring page navigation from screen because pagination is ongoing.")
                }
            }

            6 -> {
                val owner = state as n1.l1_2
                val map = owner.b as MutableMap<PressInteraction.Press, PressInteraction.Press>
                val block = value as Interaction
                // A Press is re-created with its position shifted by owner.a, and the map keeps
                // original-to-shifted so the matching Release or Cancel can reference the shifted
                // Press; an unmapped Release or Cancel passes through unchanged.
                val mapped = when (block) {
                    is PressInteraction.Press -> {
                        val shifted = PressInteraction.Press(block.pressPosition - owner.a)
                        map[block] = shifted
                        shifted
                    }
                    is PressInteraction.Cancel -> map.remove(block.press)?.let { PressInteraction.Cancel(it) } ?: block
                    is PressInteraction.Release -> map.remove(block.press)?.let { PressInteraction.Release(it) } ?: block
                    else -> block
                }
                (downstream as FlowCollector<Any?>).emit(mapped)
            }

            7 -> {
                val state = value as OpenedState
                val owner = downstream as ReaderViewModel
                // Only a player open for a different book stops this reader's controller, and the
                // shared flag makes that happen at most once.
                if (state is PlayerState && state.book.id != owner.bookId) {
                    val handled = this@StatefulCollector.state as kotlin.jvm.internal.Ref.BooleanRef
                    if (!handled.element && owner.isActive) {
                        handled.element = true
                        owner.controller.stop()
                    }
                }
            }

            8 -> {
                val map = value as Map<String, BookStatus>
                // Statuses are keyed by the Librivox id's decimal string, so the Long is converted
                // before the lookup; a missing key emits null.
                val key = (state as BookIdLibrivoxId).value.toString()
                (downstream as FlowCollector<Any?>).emit(map[key])
*/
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
                    val session = state as MediaLibrarySession
                    session.notifyChildrenChanged(updated.tabs.size, browser.rootId)
                    updated.tabs.forEachIndexed { index, tab ->
                        session.notifyChildrenChanged(tab.sections.sumOf { it.items.size }, browser.tabIdPrefix + index)
                    }
                }
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            10 -> {
                val state = value as ItemState
                val reader = (this.state as StartupViewModel).preferences
                val nudge = if (reader.getBoolean(BooleanPreferenceKey.SHOW_ONBOARDING, true)) {
                    Onboarding
                } else {
                    val id = state.account.premiumStatus
                    // While premium status is still loading, null is emitted so no destination is
                    // chosen from a provisional status.
                    if (id == Mapper.LOADING_CONSIDER_PREMIUM_FOR_NOW || id == Mapper.LOADING_CONSIDER_NOT_PREMIUM_FOR_NOW) {
                        null
                    } else {
                        val premium = android.support.v4.media.session.b_2.O(id)
                        val visits = reader.getInt(IntPreferenceKey.VISIT_COUNTER, 0)
                        // Non-premium users get onboarding on every fifth visit, counting from
                        // zero: a counter of 0, 5 or 10 gives Onboarding, while 3 gives Home.
                        if (visits % 5 == 0 && !premium) Onboarding else Home
                    }
                }
                (downstream as FlowCollector<Any?>).emit(nudge as StartDestination?)
            }

*/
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

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            12 -> {
                val predicate = state as ResponseBuilder
                if (predicate(value)) {
                    (downstream as FlowCollector<Any?>).emit(value)
                } else {
                    // Throwing AbortFlowException with this collector as owner ends collection at
                    // the first value that fails the predicate, so later values are never seen
                    // downstream.
                    throw AbortFlowException(this)
                }
            }

*/
            13 -> emitStart((value as Number).toInt())

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            else -> {
                val block = value as Interaction
                val owner = state as z0.t0_2
                val downstream = this.downstream as MutableObjectList<Interaction>
                if (block is HoverInteraction.Enter || block is FocusInteraction.Focus || block is PressInteraction.Press) {
                    downstream.add(block)
                } else if (block is HoverInteraction.Exit) {
                    downstream.remove(block.enter)
                } else if (block is FocusInteraction.Unfocus) {
                    downstream.remove(block.focus)
                } else if (block is PressInteraction.Release) {
                    downstream.remove(block.press)
                } else if (block is PressInteraction.Cancel) {
                    downstream.remove(block.press)
                }
                // The active interactions fold into a bit mask: 1 focus, 2 hover, 4 press; for
                // example a hovered, pressed item gives 6, and an empty list gives 0.
                owner.b.g(downstream.asList().fold(0) { acc, item ->
                    when (item) {
                        is HoverInteraction.Enter -> acc or 2
                        is FocusInteraction.Focus -> acc or 1
                        is PressInteraction.Press -> acc or 4
                        else -> acc
                    }
                })
            }
*/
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
