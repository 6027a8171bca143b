/*
 * Measures one horizontal row of items plus an optional overflow indicator, which arrive as the
 * two lists in measurables. Unweighted items take their intrinsic width, and weighted items split
 * what is left in proportion to weight. Items past the maximum width are dropped in favour of the
 * widest indicator, and an animated expansion then grows each visible item at its neighbours'
 * expense. Item and visible counts are written into measureState on each pass, and PlacementLambda
 * receives the placeables, arranged positions, per-item expansion and indicator.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import app.placement.PlacementLambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.math.sign

class WeightedRowMeasurePolicy(
    val measureState: OverflowState,
    arrangement: Arrangement.HorizontalOrVertical,
    val weightScale: Float
) : c3.g1_2 {

    val arrangement: q0.d_2 = arrangement

    override fun c3.d1_2.e(
        measurables: List<List<c3.a1_2>>,
        constraints: Long
    ): c3.c1_2 {
        // Both lists are read by index, so measurables must hold at least two entries.
        val rowMeasurables = measurables[0]
        val indicatorMeasurables = measurables[1]

        measureState.itemCount.g(rowMeasurables.size)

        val horizontalPadding = h0(arrangement.a())

        val itemCount = rowMeasurables.size
        val placeables = ArrayList<c3.q1_2>()
        val rowWidths = IntArray(itemCount)
        val weightedConstraints = arrayOfNulls<b4.a_2>(itemCount)
        val transientStates = Array(rowMeasurables.size) { index ->
            rowMeasurables[index].C() as? ItemParentData ?: ItemParentData()
        }
        val weightAnimations = Array(rowMeasurables.size) { index ->
            transientStates[index].animatable
        }

        val minWidth = b4.a_2.j(constraints)
        val maxWidth = b4.a_2.h(constraints)

        var allocatedWidth = 0
        var weightedChildren = 0
        var totalWeight = 0f

        // Children without a weight are measured first; weighted ones share what is left.
        for (i in 0 until itemCount) {
            val measurable = rowMeasurables[i]
            val weight = weightOf(parentDataOf(measurable))
            if (weight > 0f) {
                totalWeight += weight
                weightedChildren += 1
            } else {
                val remainingWidth = maxWidth - allocatedWidth
                val intrinsicWidth = measurable.u(b4.a_2.g(constraints))
                val childConstraints = b4.a_2.a(
                    0,
                    intrinsicWidth.coerceAtLeast(0),
                    0,
                    0,
                    12,
                    constraints
                )
                weightedConstraints[i] = b4.a_2(childConstraints)
                rowWidths[i] = intrinsicWidth
                val freeSpace = (remainingWidth - intrinsicWidth).coerceAtLeast(0)
                // Spacing is counted only up to the free space after this child. With maxWidth 300
                // and padding 8, a 100-wide child adds 108, and a following 190-wide child adds 2
                // + 190, reaching 300.
                allocatedWidth += freeSpace.coerceAtMost(horizontalPadding) + intrinsicWidth
            }
        }

        if (weightedChildren != 0) {
            val spacing = (weightedChildren - 1) * horizontalPadding.toLong()
            // An unbounded maximum falls back to minWidth, and the gaps between weighted children
            // are removed first. The result is never negative, so weightUnit is at least zero.
            var remainingWidth =
                ((if (maxWidth != Int.MAX_VALUE) maxWidth else minWidth) - allocatedWidth - spacing)
                    .coerceAtLeast(0L)

            val weightUnit = remainingWidth / totalWeight

            // Every rounded share is subtracted, which leaves only the rounding error, positive or
            // negative, in remainingWidth.
            for (i in 0 until itemCount) {
                val measurableParent = rowMeasurables[i]
                val weight = weightOf(parentDataOf(measurableParent))
                remainingWidth -= Math.round(weight * weightUnit).toLong()
            }

            var weightedX = 0
            for (i in 0 until itemCount) {
                if (weightedConstraints[i] == null) {
                    val measurable = rowMeasurables[i]
                    val weight = weightOf(parentDataOf(measurable))
                    // The rounding remainder is handed out one pixel at a time.
                    val roundingAdjustment = remainingWidth.sign
                    remainingWidth -= roundingAdjustment.toLong()
                    // With 100 pixels and three weights of 1, weightUnit is 33.33, each share
                    // rounds to 33, and the remainder of 1 goes to the first weighted child,
                    // giving 34, 33 and 33. A negative remainder removes pixels the same way,
                    // never going below zero.
                    val weightedWidth = maxOf(0, Math.round(weightUnit * weight) + roundingAdjustment)
                    weightedConstraints[i] = b4.a_2(
                        b4.a_2.a(
                            if (weightedWidth != Int.MAX_VALUE) weightedWidth else 0,
                            weightedWidth,
                            0,
                            0,
                            12,
                            constraints
                        )
                    )
                    rowWidths[i] = weightedWidth
                    weightedX += weightedWidth
                }
                weightedX = (weightedX + spacing).toInt().coerceIn(0, (maxWidth - allocatedWidth).coerceAtLeast(0))
            }
        }

        val visibleWidth = Ref.IntRef()
        var visibleCount = rowMeasurables.size
        val itemWidths = IntArray(visibleCount)
        for (i in 0 until visibleCount) {
            // Each item starts at the maximum width of its own constraints, or of the row's
            // constraints if none was set.
            itemWidths[i] = b4.a_2.h(weightedConstraints[i]?.a ?: constraints)
        }
        var itemWidthSum = 0
        for (i in 0 until visibleCount) {
            itemWidthSum += itemWidths[i]
        }
        var contentWidth = (rowMeasurables.size - 1) * horizontalPadding + itemWidthSum

        val indicatorPlaceables: ArrayList<c3.q1_2>?
        // Items that do not fit are dropped and the overflow indicator is measured instead.
        if (contentWidth > maxWidth) {
            val indicatorWidth: Int? = if (indicatorMeasurables.isEmpty()) {
                null
            } else {
                var widest = indicatorMeasurables[0].u(b4.a_2.g(constraints))
                for (i in 1..indicatorMeasurables.lastIndex) {
                    val w = indicatorMeasurables[i].u(b4.a_2.g(constraints))
                    if (w > widest) {
                        widest = w
                    }
                }
                widest
            }

            val reservedWidth = indicatorWidth ?: 0
            var availableWidth = maxWidth - reservedWidth
            var usedWidth = reservedWidth
            var fittingCount = 0
            // Items fit greedily while the item plus one gap fits in what remains. With maxWidth
            // 300, a 40-wide indicator, padding 10 and three 100-wide items, two fit, contentWidth
            // becomes 40 + 200 + 20 = 260, and visibleWidth becomes 220, which leaves out the
            // indicator.
            while (fittingCount < visibleCount) {
                val width1 = itemWidths[fittingCount]
                if (width1 + horizontalPadding > availableWidth) break
                usedWidth += width1
                visibleWidth.element += width1
                fittingCount++
                availableWidth -= width1 + horizontalPadding
            }
            val spacingWidth = horizontalPadding * fittingCount
            contentWidth = usedWidth + spacingWidth
            visibleWidth.element += spacingWidth

            indicatorPlaceables = ArrayList<c3.q1_2>(indicatorMeasurables.size)
            for (i in 0 until indicatorMeasurables.size) {
                // Each indicator candidate is measured with a maximum of the leftover width plus
                // the reserved width, 40 + 40 = 80 in that example.
                indicatorPlaceables.add(
                    indicatorMeasurables[i].x(
                        b4.a_2.a(0, availableWidth + reservedWidth, 0, 0, 13, constraints)
                    )
                )
            }
            visibleCount = fittingCount
        } else {
            indicatorPlaceables = null
        }

        measureState.visibleItemCount.g(visibleCount)

        val weights = IntArray(visibleCount)
        for (k in 0 until visibleCount) {
            weights[k] = 0
        }

        // Expansion is only animated when there is more than one item in the row.
        if (rowMeasurables.size > 1) {
            for (index in 0 until visibleCount) {
                // Expansion reads itemWidths after earlier items have already taken from them, so
                // order matters. With three 100-wide items, an animated value of 1 and a
                // weightScale of 0.2, the widths end at 112, 78 and 110.
                val expansion = (weightAnimations[index].d() as Number).toFloat() * weightScale * itemWidths[index]
                if (index in 1 until visibleCount - 1) {
                    // Inner items take half of the extra width from each neighbour.
                    val half = expansion / 2.0f
                    weights[index] = half.roundToInt()
                    itemWidths[index - 1] -= half.roundToInt()
                    itemWidths[index + 1] -= (expansion / 2).roundToInt()
                } else {
                    // Edge items take the whole extra width from their only neighbour.
                    if (index == 0) {
                        // If only one item is visible in a longer row, index 0 still takes from
                        // index 1, which lies outside the visible range.
                        itemWidths[index + 1] -= expansion.roundToInt()
                    } else {
                        itemWidths[index - 1] -= expansion.roundToInt()
                    }
                    // weights holds half the expansion for inner items and the whole expansion for
                    // edge items.
                    weights[index] = expansion.roundToInt()
                }
                itemWidths[index] += expansion.roundToInt()
            }
        }

        for (i in 0 until visibleCount) {
            val currentMeasurable = rowMeasurables[i]
            val newConstraints = weightedConstraints[i]?.a ?: constraints
            val rowWidth = itemWidths[i].coerceAtLeast(0)
            val currentPlaceable = currentMeasurable.x(
                b4.a_2.a(rowWidth, rowWidth, 0, 0, 12, newConstraints)
            )
            placeables.add(currentPlaceable)
        }

        // The row is never narrower than minWidth, and the negative contentWidth of an empty row
        // counts as zero.
        val layoutWidth = Math.max(contentWidth.coerceAtLeast(0), minWidth)

        val positions = IntArray(visibleCount)

        // Positions come from the intrinsic or weighted widths set earlier, without the animated
        // expansion, for the visible items only.
        val fittingWidths = rowWidths.sliceArray(0..visibleCount - 1)

        arrangement.b(
            this,
            layoutWidth,
            fittingWidths,
            layoutDirection,
            positions
        )
        val maxHeight = placeables.maxOfOrNull { it.b }
            ?: b4.a_2.i(constraints)

        // indicatorPlaceables is null, and visibleWidth stays 0, unless the row overflowed.
        return Z(
            layoutWidth,
            maxHeight,
            emptyMap(),
            PlacementLambda(
                placeables,
                this,
                weights,
                positions,
                indicatorPlaceables,
                visibleWidth,
                1
            )
        )
    }
}
