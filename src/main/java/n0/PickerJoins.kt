// Joins the renamed snapping names (package n0) that the font sheet's picker calls to the served
// androidx.compose.foundation 1.12.0 (gestures.snapping).
@file:JvmName("PickerJoins")
@file:Suppress("ClassName", "FunctionName")

package n0

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.snapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.lazy.LazyListState

/**
 * The centre snap position: an item settles with its centre on the viewport's centre. It is passed
 * with the list state to c_2, whose provider h_2 then turns into the fling behaviour.
 */
object m_2 {
    /** SnapPosition.Center. */
    @JvmField val b: SnapPosition = SnapPosition.Center
}

/** SnapLayoutInfoProvider(lazyListState, snapPosition). */
fun c_2(state: LazyListState, snapPosition: SnapPosition): SnapLayoutInfoProvider = SnapLayoutInfoProvider(state, snapPosition)

/**
 * A bare Float of dp units, not a Dp, so a caller must convert it with a density before comparing
 * it with a fling velocity in pixels.
 */
object l_2 {
    /** Snapping's minimum fling velocity (foundation's MinFlingVelocityDp, 400 dp, private there). */
    @JvmField val a: Float = 400f
}

/** SnapFlingBehavior(snapLayoutInfoProvider, decayAnimationSpec, snapAnimationSpec), as foundation's snapFlingBehavior makes it. */
fun h_2(snapLayoutInfoProvider: SnapLayoutInfoProvider, decayAnimationSpec: DecayAnimationSpec<Float>, snapAnimationSpec: AnimationSpec<Float>): TargetedFlingBehavior =
    snapFlingBehavior(snapLayoutInfoProvider, decayAnimationSpec, snapAnimationSpec)
