// Joins the renamed animation names (package i0) that the font sheet's picker calls to the served
// androidx.compose.animation-core 1.12.0, and its lazy row's content (d_2 also holds the tween of
// the reader route's slides, TransitionJoins.kt).
@file:JvmName("PickerJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST")

package i0

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.components.ItemContent
import s0.r

/**
 * In o, bit 0 of defaults forces dampingRatio to 1f and bit 2 forces the threshold to null, while
 * stiffness is always used as passed. For example, o(0.5f, 400f, 0.01f, 5) gives spring(1f, 400f,
 * null). p ignores its mask entirely, so p(300, 2, e) is tween(300, 0, e).
 */
object d_2 {
    /** spring(dampingRatio, stiffness, visibilityThreshold) with its defaults mask (bit 0 dampingRatio, bit 2 the threshold). */
    @JvmStatic fun o(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, defaults: Int): SpringSpec<Float> =
        spring(
            dampingRatio = if (defaults and 1 != 0) 1f else dampingRatio,
            stiffness = stiffness,
            visibilityThreshold = if (defaults and 4 != 0) null else visibilityThreshold as Float?,
        )

    /** tween(durationMillis, delayMillis, easing) with its defaults mask (bit 1 the delay, left at 0). */
    @JvmStatic fun <T> p(durationMillis: Int, defaults: Int, easing: Easing): TweenSpec<T> = tween(durationMillis, easing = easing)
}

/**
 * a reads neither the passed spec nor the mask, so every animation uses animateFloatAsState's
 * default spring, whatever the caller asked for.
 */
object e_2 {
    /** animateFloatAsState(targetValue) with its defaults mask (the spec, threshold, label and listener left to their defaults). */
    @JvmStatic fun a(targetValue: Float, animationSpec: Any?, composer: Composer, defaults: Int): State<Float> {
        val body: @Composable () -> State<Float> = { animateFloatAsState(targetValue) }
        return (body as (Composer, Int) -> State<Float>)(composer, 0)
    }
}

/**
 * A lazy list's content: kind 1 is the font sheet's picker row, one item (the first commit's
 * ItemContent) per option, each [offset] wide.
 */
class h1_2(
    private val items: List<*>, private val offset: Float, private val scope: kotlinx.coroutines.CoroutineScope,
    private val listState: androidx.compose.foundation.lazy.LazyListState, private val centerIndex: State<*>, private val kind: Int,
) : (Any?) -> Any? {
    /**
     * kind is never read, so every instance builds the same content. A receiver that is not a
     * LazyListScope throws ClassCastException. A new ItemContent over the same state, scope and
     * items is made on each call.
     */
    override fun invoke(p1: Any?): Any? {
        (p1 as LazyListScope).r(items.size, null, { null }, y1.c_2(-1450375021, true, ItemContent(offset, scope, listState, centerIndex, items)))
        // Unit is returned only to fit the (Any?) -> Any? shape.
        return Unit
    }
}
