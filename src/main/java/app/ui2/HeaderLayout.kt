/*
 * Places five header children in a layout scope. Background and divider go at the origin, and the
 * title is centred horizontally and sits offsetY above height. The footer's bottom meets height,
 * and the badge, when present, is placed at its x so that badgeHeight ends at height.
 */
package app.ui2

import app.layout.BadgePosition

class HeaderLayout(
    @JvmField val backgroundPlaceable: c3.q1_2,
    @JvmField val dividerPlaceable: c3.q1_2,
    @JvmField val titlePlaceable: c3.q1_2,
    @JvmField val width: Int,
    @JvmField val horizontalAlignment: q0.d2_2,
    @JvmField val measureScope: c3.e2_2,
    @JvmField val height: Int,
    @JvmField val offsetY: Int,
    @JvmField val footerPlaceable: c3.q1_2,
    @JvmField val badge: BadgePosition?,
    @JvmField val badgePlaceable: c3.q1_2,
    @JvmField val badgeHeight: Int?,
) : Function1<c3.p1_2, Unit> {
    override fun invoke(scope: c3.p1_2) {
        c3.p1_2.j(scope, backgroundPlaceable, 0, 0)
        
        scope.h(dividerPlaceable, 0, 0, 0f)
        
        // With both horizontalAlignment terms 0, width 360 and titlePlaceable.a 200, x = (0 + 160
        // - 0) / 2 = 80.
        scope.h(
            titlePlaceable,
            (horizontalAlignment.d(measureScope, measureScope.getLayoutDirection()) + (width - titlePlaceable.a) - horizontalAlignment.a(measureScope, measureScope.getLayoutDirection())) / 2,
            height - offsetY,
            0f
        )
        
        // For example, height 120 and footerPlaceable.b 40 place the footer at y = 80.
        scope.h(footerPlaceable, 0, height - footerPlaceable.b, 0f)
        
        if (badge != null) {
            val h = height
            // badgeHeight must be non-null whenever badge is, or !! throws NullPointerException.
            // For example, height 120 and badgeHeight 24 give y = 96.
            val hV = badgeHeight!!
            scope.h(
                badgePlaceable,
                badge.x,
                h - hV,
                0f
            )
        }
    }
}
