package app.audiobook.ui

import DS.SessionViewModel3
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import common.BookCallbacks
import s0.r
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import models.RowItem
import state.RowTransitionState
*/

/**
 * The constructor chosen decides what each untyped field holds. Variant 0 builds the offer list
 * items. Variant 1 works out per-item content transforms. Each branch casts its fields back, so
 * they must match the constructor that set them.
 */
class OfferRowLambda : (Any?) -> Any? {
    @JvmField val variant: Int
    @JvmField val content: Any?
    @JvmField val holder: Any?
    @JvmField val handler: (Any?) -> Any?
    @JvmField val owner: Any?
    @JvmField val lookup: Any?
    @JvmField val target: Any?
    @JvmField val flagState: MutableState<*>

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    constructor(
        offsets: f0.f0_2,
        transitionState: RowTransitionState,
        enterFactory: (Any?) -> Any?,
        exitFactory: (Any?) -> Any?,
        sizeFactory: (Any?) -> Any?,
        visibleItems: q1.q2_2,
        flagState: q1.v0_2,
    ) {
        variant = 1
        this.content = offsets
        this.holder = transitionState
        this.handler = enterFactory
        this.owner = exitFactory
        this.lookup = sizeFactory
        this.target = visibleItems
        this.flagState = flagState
    }
*/

    constructor(
        items: List<*>,
        flagState: MutableState<*>,
        model: SessionViewModel3,
        lookup: Map<*, *>,
        handler: (Any?) -> Any?,
        callbacks: BookCallbacks,
        itemState: MutableState<*>,
    ) {
        variant = 0
        this.content = items
        this.flagState = flagState
        this.owner = model
        this.lookup = lookup
        this.handler = handler
        this.target = callbacks
        this.holder = itemState
    }

    override fun invoke(arg: Any?): Any? {
        val variant = this.variant
        val target = this.target
        val lookup = this.lookup
        val owner = this.owner
        val holder = this.holder
        val content = this.content
        when (variant) {
            0 -> {
                val items = content as List<*>
                val model = owner as SessionViewModel3
                val map = lookup as Map<*, *>
                val callbacks = target as BookCallbacks
                val itemState = holder as MutableState<*>
                val scope = arg as LazyListScope
                val size = items.size
                val contentType = ItemContentType(1, items)
                val flagState = this.flagState
                val handler = this.handler
                val itemContent = OfferItemContent(items, flagState, model, map, handler, callbacks, itemState)
                // No key is passed here, unlike the book row. Items are therefore identified by
                // their position only.
                scope.r(size, null, contentType, y1.c_2(802480018, true, itemContent))
                return Unit
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            else -> {
                val offsets = content as f0.f0_2
                val transitionState = holder as RowTransitionState
                val exitFactory = owner as (Any?) -> Any?
                val sizeFactory = lookup as (Any?) -> Any?
                val visibleItems = target as q1.q2_2
                val scope = arg as h0.v_2
                // Items that are no longer in the visible list get the default enter and exit
                // transforms with z-index 0. They also skip any offset bookkeeping.
                val contains = (visibleItems.getValue() as List<*>).contains(scope.b())
                var zIndex = 0.0f
                val transform: h0.j0_2
                if (contains) {
                    // each item keeps its last z-index, shifted by one whenever the item changes
                    val initialId = (scope.b() as RowItem).id
                    val index = offsets.b(initialId)
                    // An unknown id starts at 0 and is recorded, so later lookups find it.
                    if (index >= 0) {
                        zIndex = offsets.c[index]
                    } else {
                        offsets.d(initialId, 0.0f)
                    }
                    // When the target item differs from the initial one, the z-index is raised by
                    // one for a forward change. It is lowered by one when the state is reversed or
                    // the flag is set. For example, if the stored value is 2, a forward change
                    // gives 3 and a reversed change gives 1.
                    if ((scope.c() as RowItem).id != (scope.b() as RowItem).id) {
                        if (!(transitionState.reversed.getValue() as Boolean) && !(flagState.getValue() as Boolean)) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // The result is stored under the target item's id, so the next change starts
                    // from this value.
                    offsets.d((scope.c() as RowItem).id, zIndex)
                    val enter = handler.invoke(scope) as h0.b1_2
                    val exit = exitFactory.invoke(scope) as h0.c1_2
                    val sizeTransform = sizeFactory.invoke(scope) as h0.s2_2
                    transform = h0.j0_2(enter, exit, zIndex, sizeTransform)
                } else {
                    val enter = h0.b1_2.b
                    val exit = h0.c1_2.b
                    h0.k.b
                    val sizeSpec = h0.j_2.b
                    val sizeTransform = h0.s2_2(sizeSpec)
                    transform = h0.j0_2(enter, exit, 0.0f, sizeTransform)
                }
                return transform
            }
*/
            // Only variant 0's constructor is in the build.
            else -> throw IllegalStateException("OfferRowLambda variant $variant")
        }
    }
}
