/*
 * Places two measured children in order: closeDrawer at the fixed padding offsets, then headerCode
 * at headerPosition with a vertical offset from a shared Ref.
 */
package app.ui2

import kotlin.jvm.internal.Ref
import measure.LayoutPlaceable
import measure.PlacementArea

class PlaceChildrenBlock(
    @JvmField val closeDrawer: LayoutPlaceable,
    @JvmField val leadingPadding: Int,
    @JvmField val topPadding: Int,
    @JvmField val headerCode: LayoutPlaceable,
    @JvmField val headerPosition: Int,
    @JvmField val startBottomPadding: Ref.IntRef,
) : Function1<PlacementArea, Unit> {
    override fun invoke(scope: PlacementArea) {
        PlacementArea.place(scope, closeDrawer, leadingPadding, topPadding)
        // The Ref is read when placement runs, so the value current at that moment is used.
        val bottomPadding = startBottomPadding.element
        PlacementArea.place(scope, headerCode, headerPosition, bottomPadding)
    }
}
