/*
 * Carries two separate sets of state, one per constructor: a profile-reading set (asset manager,
 * executor, callback, path, file and a version picked from the SDK level) and a mouse-wheel
 * scrolling set (scroll logic, view configuration, stop callback, density, an event channel and a
 * pair of velocity trackers). Fields are typed Any? and cast on use, so each method works only on
 * an instance built by the constructor whose values it casts. On the scrolling side, onPreFling
 * scales and queues wheel events into the channel. fling merges whatever is queued, runs the
 * scroll session through settle while the trackers record each event, then launches a FlingTask
 * with the measured or derived velocity.
 */
package app.scroll

import android.content.res.AssetManager
import android.os.Build
import android.view.ViewConfiguration
import androidx.lifecycle.s0_2
import app.animation.AnimationStates
import app.billing.SequenceBuilders
import app.channels.Channels
import app.coroutines.CoroutineBuilders
import app.coroutines.ScopedCoroutine
import app.coroutines.TaskScope
import app.geometry.VelocityMath
import app.gestures.Axis
import app.gestures.DeltaChecks
import app.gestures.DrainEventsBlock
import app.gestures.FlingTask
import app.gestures.ScrollEvent
import app.gestures.ScrollFactors
import app.gestures.ScrollLogic
import app.gestures.ScrollNode
import app.gestures.ScrollScopeHolder
import app.gestures.StopCallback
import app.gestures.WheelScrollBlock
import app.input.PointerChange
import app.input.PointerEventData
import app.lambdas.ScrollSessionBlock
import app.offsets.PackedOffset
import app.platform.ViewConfigHolder
import app.queue.EventChannel
import app.queue.SendFailure
import app.support.CoroutineStarts
import app.tasks.NextEventBlock
import app.tracking.AxisVelocityTracker
import app.units.DensityScale
import app.velocity.VelocityPair
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

class FeedHolder {

    /**
     * True only while settle runs its session; onPreFling returns it when the state cannot scroll,
     * so wheel events that arrive mid-session are still reported as consumed.
     */
    @JvmField var flinging = false
    /**
     * An Executor in the profile constructor and a ScrollLogic in the scrolling one; post and the
     * scroll methods cast it to the matching type.
     */
    @JvmField val scheduler: Any?
    @JvmField val view: Any?
    @JvmField var path: Any? = null
    /**
     * A File in the profile constructor; in the scrolling constructor it is the event channel that
     * onPreFling fills and sumVelocities drains.
     */
    @JvmField val channel: Any?
    @JvmField val flingState: Serializable?
    @JvmField var density: Any? = null
    /**
     * Set only by the scrolling constructor; updateVelocityTracker and fling cast it without a
     * null check.
     */
    @JvmField var velocityTracker: Any? = null

    constructor(am: AssetManager, executor: Executor, callback: ProfileCallback?, pathName: String?, file: File?) {
        scheduler = executor
        view = callback
        path = pathName
        channel = file
        // Profile format version that matches the running platform
        val uc = Build.VERSION.SDK_INT
        // For example, SDK 29 gives VERSION_P, SDK 33 gives VERSION_S, and any level below 24
        // leaves flingState null.
        flingState = if (uc >= 31) {
            ProfileVersions.VERSION_S
        } else when (uc) {
            24, 25 -> ProfileVersions.VERSION_N
            26 -> ProfileVersions.VERSION_O
            27 -> ProfileVersions.VERSION_O_MR1
            28, 29, 30 -> ProfileVersions.VERSION_P
            else -> null
        }
    }

    constructor(logic: ScrollLogic, config: ViewConfigHolder, callback: StopCallback, scale: DensityScale) {
        scheduler = logic
        view = config
        flingState = callback
        density = scale
        // Every wheel event accepted by onPreFling goes into this channel until fling or
        // awaitStable takes it out.
        channel = Channels.create(Int.MAX_VALUE, 6, null)
        velocityTracker = VelocityPair(18)
    }

    /**
     * Reverses the delta's direction, turns it into an offset, dispatches it through the holder's
     * current scope, and maps the consumed offset back into a signed float in the caller's
     * direction.
     */
    fun scrollBy(holder: ScrollScopeHolder, delta: Float): Float {
        val context = scheduler as ScrollLogic
        val offset = context.floatToOffset(context.reverseDelta(delta))
        val target = holder.logic
        return context.toFloat(context.reverseOffset(target.dispatchScroll(target.currentScope, offset, 1)))
    }

    // Queues a wheel event when the state can still scroll in its direction
    fun onPreFling(l: PointerEventData): Boolean {
        val config = view as ViewConfigHolder
        val scale = density as DensityScale
        val viewConfiguration = config.viewConfiguration as ViewConfiguration
        val cabinetCount = Build.VERSION.SDK_INT
        // Above API 26 the platform's per-axis scroll factors are used; otherwise both axes use 64
        // converted to pixels, e.g. -128 at a scale of 2. The minus sign inverts the wheel's raw
        // direction.
        val verticalFactor = -(if (cabinetCount > 26) ScrollFactors.verticalScrollFactor(viewConfiguration) else scale.toPx(64))
        val horizontalFactor = -(if (cabinetCount > 26) ScrollFactors.horizontalScrollFactor(viewConfiguration) else scale.toPx(64))
        @Suppress("UNCHECKED_CAST")
        val flingedChildren = l.changes as List<PointerChange>
        // Zero raw bits decode to 0.0f in both halves, so the sum starts at a zero offset before
        // each change's scroll delta is added.
        var floatNum = 0L
        for (child in flingedChildren) {
            floatNum = PackedOffset.plus(floatNum, child.scrollDelta)
        }
        // The packed offset keeps x in the high 32 bits and y in the low 32 bits, and the result
        // is repacked in the same layout; e.g. a sum of (1, -2) with both factors at -128 becomes
        // (-128, 256).
        val scaledX = Float.fromBits((floatNum shr 32).toInt()) * horizontalFactor
        val scaledY = Float.fromBits((floatNum and 0xFFFFFFFFL).toInt()) * verticalFactor
        val scaled = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xFFFFFFFFL)
        val logic = scheduler as ScrollLogic
        val delta = logic.toScrollDelta(logic.reverseOffset(scaled))
        // A zero delta counts as not scrollable. Otherwise the sign selects whether the state is
        // asked about forward or backward room.
        val canScroll = if (delta != 0.0f) {
            if (delta > 0.0f) logic.state.canScrollForward() else logic.state.canScrollBackward()
        } else {
            false
        }
        if (canScroll) {
            val event = ScrollEvent(scaled, flingedChildren.first().uptimeMillis, false)
            // Accepted unless trySend reports a SendFailure; the event is only queued here, and
            // fling or awaitStable consumes it later.
            return !((channel as EventChannel).trySend(event) is SendFailure)
        }
        return flinging
    }

    @Throws(IOException::class)
    fun openAssetStream(assetManager: AssetManager, assetName: String): FileInputStream? {
        try {
            return assetManager.openFd(assetName).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null && message.contains("compressed")) {
                (view as ProfileCallback).onCompressedAsset()
            }
            return null
        }
    }

    /**
     * Runs a kind-0 RunnableTask on the executor, so the callback's onResult is called there and
     * not on the caller's thread.
     */
    fun post(i: Int, channelTextProvider: Serializable?) {
        (scheduler as Executor).execute(RunnableTask(this, i, channelTextProvider, 0))
    }

    // Feeds the event's x and y parts into the per-axis velocity trackers
    fun updateVelocityTracker(event: ScrollEvent) {
        // The event's packed delta is split the same way as in onPreFling: the high half goes to
        // the horizontal tracker and the low half to the vertical one, both stamped with the
        // event's time.
        val scaleCache = velocityTracker as VelocityPair
        val time = event.timeMillis
        val delta = event.delta
        (scaleCache.horizontal as AxisVelocityTracker).addDataPoint(Float.fromBits((delta shr 32).toInt()), time)
        (scaleCache.vertical as AxisVelocityTracker).addDataPoint(Float.fromBits((delta and 0xFFFFFFFFL).toInt()), time)
    }

    suspend fun settle(logic: ScrollLogic, block: WheelScrollBlock) {
        // The flag is set before the session starts and cleared only after the suspension returns,
        // so it spans the whole wheel-scroll session.
        flinging = true
        val session = ScrollSessionBlock(logic, block, null, 6)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val coroutine = ScopedCoroutine(continuation.context, continuation, 0)
            CoroutineStarts.startUndispatched(coroutine, true, coroutine, session)
        }
        flinging = false
    }

    companion object {

        // Scrolls by the wheel delta, then hands the resulting velocity to the stop callback
        @JvmStatic
        suspend fun fling(holder: FeedHolder, logic: ScrollLogic, event: ScrollEvent, scrollSpeed: Float, maxFlingSpeed: Float) {
            // Refs let WheelScrollBlock and awaitStable replace the pending event, remaining delta
            // and animation state that this method reads afterwards.
            val pendingEvent = Ref.ObjectRef<ScrollEvent>()
            pendingEvent.element = event
            holder.updateVelocityTracker(event)
            // Events queued after this one are folded into it before scrolling, and the merged
            // batch is also fed to the trackers.
            val queued = sumVelocities(holder.channel as EventChannel)
            if (queued != null) {
                holder.updateVelocityTracker(queued)
                pendingEvent.element = pendingEvent.element.merge(queued)
            }
            val remaining = Ref.FloatRef()
            remaining.element = logic.toFloat(logic.reverseOffset(pendingEvent.element.delta))
            // A negligible combined delta ends the call here: no session runs and no fling is
            // launched.
            if (DeltaChecks.isNegligible(remaining.element)) {
                return
            }
            val animationState = Ref.ObjectRef<Any?>()
            animationState.element = AnimationStates.create(0.0f, 0.0f, 30)
            val block = WheelScrollBlock(remaining, animationState, pendingEvent, scrollSpeed, holder, maxFlingSpeed, logic, null)
            holder.settle(logic, block)

            val trackers = holder.velocityTracker as VelocityPair
            var velocity = VelocityMath.pack(
                (trackers.horizontal as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
                (trackers.vertical as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE)
            )
            // No tracked velocity: derive one from the remaining delta
            if (velocity == 0L) {
                // Example: remaining 500 with maxFlingSpeed 10 gives min(5, 10) = 5, then a sign
                // of ±1 from reverseDelta times 5 times 1000 gives ±5000. Vertical orientation
                // packs it as (0, ±5000).
                val clampedVelocity = Math.min(Math.abs(remaining.element) / 100, maxFlingSpeed)
                val directed = logic.reverseDelta(Math.signum(remaining.element)) * clampedVelocity * 1000
                velocity = if (directed == 0.0f) {
                    0L
                } else if (logic.orientation == Axis.Horizontal) {
                    VelocityMath.pack(directed, 0.0f)
                } else {
                    VelocityMath.pack(0.0f, directed)
                }
            }

            val stopCallback = holder.flingState as StopCallback
            val node = stopCallback.a as ScrollNode
            // The node's nested-scroll dispatcher must supply a scope, or this throws. The fling
            // is launched on that scope and is not awaited.
            val scope = (node.nestedScrollDispatcher.scopeProvider as () -> Any?).invoke() as TaskScope?
                ?: throw IllegalStateException(
                    "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
                )
            CoroutineBuilders.launch(scope, null, FlingTask(node, velocity, null, 1), 3)
        }

        // Waits for the next queued event; true when it still carries a scroll delta
        @JvmStatic
        suspend fun awaitStable(
            holder: FeedHolder,
            pendingEvent: Ref.ObjectRef<ScrollEvent>,
            remaining: Ref.FloatRef,
            logic: ScrollLogic,
            animationState: Ref.ObjectRef<Any?>,
            timeoutMillis: Long,
        ): Boolean {
            // A negative timeout ends the session at once without reading the channel.
            if (timeoutMillis < 0L) return false
            // Null when no event arrives within timeoutMillis, which makes the method return
            // false.
            val next = CoroutineBuilders.withTimeoutOrNull(timeoutMillis, NextEventBlock(holder, null, 16)) as ScrollEvent?
            return if (next != null) {
                val handled = pendingEvent.element.handled
                val delta = next.delta
                val time = next.timeMillis
                // The new event replaces the pending one rather than merging with it, and the
                // previous handled flag carries over.
                pendingEvent.element = ScrollEvent(delta, time, handled)
                remaining.element = logic.toScrollDelta(logic.reverseOffset(delta))
                animationState.element = AnimationStates.create(0.0f, 0.0f, 30)
                holder.updateVelocityTracker(next)
                // The animation state is reset for the new target, and the session continues only
                // if the new remaining delta is not negligible.
                !DeltaChecks.isNegligible(remaining.element)
            } else {
                false
            }
        }

        // Merges all events waiting in the channel into one, or null when none
        @JvmStatic
        fun sumVelocities(channel: EventChannel): ScrollEvent? {
            val source = s0_2(channel, 26)
            var merged: ScrollEvent? = null
            // Events are merged in arrival order, first with second and then that result with the
            // third. An empty channel leaves merged null.
            val iterator = SequenceBuilders.iterator(DrainEventsBlock(source, null, 1))
            while (iterator.hasNext()) {
                var next = iterator.next() as ScrollEvent
                if (merged != null) {
                    next = merged.merge(next)
                }
                merged = next
            }
            return merged
        }
    }
}
