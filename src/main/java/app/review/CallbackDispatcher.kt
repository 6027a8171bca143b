@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.review

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.books.screen.ChipPosition
import app.books.screen.UiChip
import app.util.DebugLog
import b4.j_2
import app.parser.z
import c3.d0_2
import c3.g0_2
import c3.p1_2
import c3.q1_2
import e3.i0_2
import f3.m0_2
import app.graphics.q_2
import app.ui2.m8_2
*/
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as q2_2
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.dispatch5.i_2
import rating.ChannelsStateImpl
import settings.Logger
import u3.u_2
import yp.b1_2
import z0.l1_2
import z0.m1_2
import z0.o0_2
import z0.s0_2
import z0.t0_2
import z0.w0_2
*/

/**
 * Single function object whose behaviour is chosen by kind. Each branch casts first, second and
 * arg to the types it needs, so the constructor arguments must match the kind in use. Kinds 0 and
 * 1 (the write-review sheet's) are here; the others, with the constructor of kind 9, are in
 * this file's comment blocks (out of the build).
 */
class CallbackDispatcher : (Any?) -> Any? {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(viewModel: WriteReviewViewModel, rating: MutableState<*>) {
        kind = 1
        this.second = viewModel
        this.first = rating
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
   Kind 9's constructor (its body is in a comment block below).
    /**
     * The manager argument is ignored, and this constructor always yields kind 9.
     */
    constructor(manager: m1_2, selection: p3.e_2, state: t0_2) {
        kind = 9
        this.first = selection
        this.second = state
    }
*/
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val allowHide: q2_2<Boolean> = first as MutableState<Boolean>
                val showDiscardDialog = second as MutableState<Boolean>
                val newValue = arg as SheetValue
                val accepted: Boolean
                // Returning false blocks the sheet from moving to Hidden. This holds until
                // allowHide becomes true.
                if (newValue == SheetValue.Hidden && !allowHide.value) {
                    showDiscardDialog.value = true
                    accepted = false
                } else {
                    accepted = true
                }
                return accepted
            }
            1 -> {
                val viewModel = second as WriteReviewViewModel
                val rating = first as MutableState<Double>
                val newRating = arg as Double
                val doubleValue: Double = newRating
                val stateFlow = viewModel.mutableStateFlow
                // Compare-and-set loop: it retries until no concurrent update lands between
                // reading the state and writing the copy with the new rating.
                while (true) {
                    val value = stateFlow.value
                    if (stateFlow.i(value, (value as WriteReviewState).copy(currentRatingScore = doubleValue))) {
                        break
                    }
                }
                rating.value = newRating
                return Unit
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            2 -> {
                val handlerContext = first as wp.c_2
                val block = second as i_2
                handlerContext.c.removeCallbacks(block)
                return Unit
            }
            3 -> {
                val positions = first as z<Any?, Any?>
                val chip = second as ChipPosition
                val coordinates = arg as d0_2
                // The high 32 bits hold the x position as float bits. The high half of the size
                // holds the width as an integer.
                val x = Float.fromBits((g0_2.p(coordinates) shr 32).toInt())
                val width = (coordinates.p() shr 32).toInt().toFloat()
                positions.put(chip.id, UiChip(x, width))
                return Unit
            }
            4 -> {
                val logger = first as Logger
                val value = second as String
                val preferences = arg as o5.b_2
                preferences.d(Logger.KEY, value)
                logger.store(preferences, value)
                return null
            }
            5 -> {
                val current = first as u_2
                val onChange = second as (Any?) -> Any?
                val next = arg as u_2
                // onChange fires only when the value actually differs, so repeating the same value
                // produces no callback.
                if (current != next) {
                    onChange.invoke(next)
                }
                return Unit
            }
            6 -> {
                val state = first as s0_2
                val brush = second as q_2
                val drawScope = arg as i0_2
                drawScope.b()
                // The brush is drawn only while either of the two state flags is true. The content
                // itself is always drawn first.
                if ((state.s.value as Boolean) || (state.t.value as Boolean)) {
                    n2.d_2.V(drawScope, brush, 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }
            7 -> {
                val items = first as List<*>
                val measurer = second as m8_2
                val placementScope = arg as p1_2
                val list = o0_2.m(items, measurer.b as () -> Any?)
                if (list != null) {
                    val size = list.size
                    for (index in 0 until size) {
                        val pair = list[index] as Pair<*, *>
                        val placeable = pair.first as q1_2
                        val offset = pair.second as (() -> Any?)?
                        p1_2.k(placementScope, placeable, if (offset != null) (offset.invoke() as j_2).a else 0L)
                    }
                }
                return Unit
            }
            8 -> {
                val state = first as v0_2<*>
                val source = second as l_2
                return m0_2(state, source, 10)
            }
            9 -> {
                val selection = first as p3.e_2
                val flagState = (second as t0_2).b
                val scope = arg as w0_2
                val annotated = selection.a as n_2
                val styles = annotated.a()
                var thirdStyle: p3.g0_2? = null
                val baseStyle: p3.g0_2? = styles?.a
                var firstMerged: p3.g0_2? =
                    if ((flagState.f() and 1) != 0) annotated.a()?.b else null
                if (baseStyle != null) {
                    firstMerged = baseStyle.c(firstMerged)
                }
                var secondMerged: p3.g0_2? =
                    if ((flagState.f() and 2) != 0) annotated.a()?.c else null
                if (firstMerged != null) {
                    secondMerged = firstMerged.c(secondMerged)
                }
                if ((flagState.f() and 4) != 0) {
                    val latest = annotated.a()
                    if (latest != null) {
                        thirdStyle = latest.d
                    }
                }
                val mergedStyle = if (secondMerged != null) secondMerged.c(thirdStyle) else thirdStyle
                val ref = kotlin.jvm.internal.u_2()
                scope.b = scope.a.b(b2.f_2(ref, selection, mergedStyle, 24))
                return Unit
            }
            10 -> {
                val manager = first as m1_2
                val selection = second as p3.e_2
                val layerScope = arg as l2.t0_2
                val selectable = manager.b
                val layoutState = manager.a
                val layoutResult = layoutState.value as l0_2?
                var highlight: l1_2? = null
                val layoutSelectable: p3.g_2? = layoutResult?.a?.a
                val path: l2.j_2?
                if (selectable == layoutSelectable) {
                    val result = layoutState.value as l0_2?
                    if (result != null) {
                        val paragraphs = result.b
                        val range = m1_2.c(selection, result)
                        if (range != null) {
                            val end = range.c
                            val start = range.b
                            path = result.i(start, end)
                            val startBox = result.b(start)
                            // The end is exclusive, so the last character sits at end - 1.
                            val last = end - 1
                            val endBox = result.b(last)
                            // The left edge is the smaller box x only when start and end fall on
                            // the same line. Across lines it is 0.
                            val left = if (paragraphs.d(start) == paragraphs.d(last)) Math.min(endBox.a, startBox.a) else 0.0f
                            val top = startBox.b
                            val leftBits = left.toRawBits().toLong()
                            // Packs (left, top) into one long and negates both halves.
                            path.j(((top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32)) xor -0x7fffffff80000000L)
                        } else {
                            path = null
                        }
                    } else {
                        path = null
                    }
                } else {
                    path = null
                }
                if (path != null) {
                    highlight = l1_2(path)
                }
                if (highlight != null) {
                    layerScope.n(highlight)
                    layerScope.f(true)
                }
                return Unit
            }
            11 -> {
                val placedItems = first as List<*>?
                val lazyItems = second as List<*>?
                val placementScope = arg as p1_2
                if (placedItems != null) {
                    val size = placedItems.size
                    for (index in 0 until size) {
                        val pair = placedItems[index] as Pair<*, *>
                        p1_2.k(placementScope, pair.first as q1_2, (pair.second as j_2).a)
                    }
                }
                if (lazyItems != null) {
                    val size = lazyItems.size
                    for (index in 0 until size) {
                        val pair = lazyItems[index] as Pair<*, *>
                        val placeable = pair.first as q1_2
                        val offset = pair.second as (() -> Any?)?
                        p1_2.k(placementScope, placeable, if (offset != null) (offset.invoke() as j_2).a else 0L)
                    }
                }
                return Unit
            }
            else -> {
                val scope = first as vp.d0_2
                val state = second as ChannelsStateImpl
                if (arg as Boolean) {
                    DebugLog.debug(scope, "We need to show the prompt to say thank you to the user!")
                    val requestRating = state.requestRating as b1_2<Boolean?>
                    requestRating.k(null, true)
                }
                return Unit
            }
*/
        }
        return Unit
    }
}
