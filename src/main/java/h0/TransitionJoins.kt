// The animation names (package h0) of the reader route's slides (app/compose/bridge/NavigationMapper
// kinds 9 and 10, R8's inlined slideInHorizontally/slideOutHorizontally), over the served
// androidx.compose.animation 1.12.0, whose transition data and enter/exit classes are internal: the
// data is kept here and the transition built by the public slideIn/slideOut.
@file:JvmName("TransitionJoins")
@file:Suppress("ClassName")

package h0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** The transitions' file, whose static a the inlined slides read only for its class initialisation. */
object w0_2 {
    /**
     * This field is always null and nothing writes it, so reading it has no effect except forcing
     * the object to load.
     */
    @JvmField val a: Any? = null
}

/**
 * The slides' offset from the full size: kinds 2 (slide in) and 3 (slide out) move along the width by
 * [offset] of it (horizontal: taken, as the kinds do not name the axis).
 */
class u0_2(@JvmField val kind: Int, @JvmField val offset: (Any?) -> Any?) : (IntSize) -> IntOffset {
    /**
     * slideIn and slideOut call this with the content's full size. Only the width reaches offset,
     * and y is always 0. For example, if offset halves its argument, a width of 1080 gives
     * IntOffset(540, 0). The kind field is never read. If offset returns anything but an Int, the
     * cast throws ClassCastException while the transition runs.
     */
    override fun invoke(size: IntSize) = IntOffset(offset(size.width) as Int, 0)
}

/** A slide: its offset and animation spec. */
class x2_2(@JvmField val slideOffset: (IntSize) -> IntOffset, @JvmField val animationSpec: FiniteAnimationSpec<IntOffset>)

/** A transition's data: only its slide is joined (its fade, size change, scale and effects are none here). */
@Suppress("UNUSED_PARAMETER")
class a3(fade: Nothing?, @JvmField val slide: x2_2, changeSize: Nothing?, scale: Nothing?, effects: Nothing?, defaults: Int)

/** The enter transition of [data]: its slide in. */
fun b1_2(data: a3): EnterTransition = slideIn(data.slide.animationSpec, data.slide.slideOffset)

/** The exit transition of [data]: its slide out. */
fun c1_2(data: a3): ExitTransition = slideOut(data.slide.animationSpec, data.slide.slideOffset)
