/*
 * Measures and places four children identified by id. An icon and a label sit in a row with a gap,
 * a ripple is sized to the padded icon-and-label block, and an indicator of the same height has a
 * width that follows `animationProgress`. Methods a and c add padding to the summed widths or to
 * the larger height. e measures icon, label, ripple and indicator in that order, then centers each
 * inside a size taken from the ripple. Every child is looked up with `first`, which throws
 * NoSuchElementException when an id is missing.
 */
package app.ui2

import androidx.compose.ui.layout.MeasurePolicy
import kotlin.math.roundToInt

class IconLabelMeasurePolicy2(
    @JvmField val animationProgress: () -> Float,
    @JvmField val horizontalPadding: Float,
    @JvmField val verticalPadding: Float,
    @JvmField val gap: Float
) : MeasurePolicy {
    // Icon and label side by side, plus the indicator's horizontal padding and the gap between them.
    override fun a(scope: c3.z, measurables: List<c3.a1_2>, height: Int): Int {
        // Here ids are read through `n1.j_2.n`, while e reads them through `c3.g0_2.j`.
        val icon = measurables.first { n1.j_2.n(it) == "icon" }
        val iconWidth = icon.u(height)
        val label = measurables.first { n1.j_2.n(it) == "label" }
        val labelWidth = label.u(height)
        // Example: icon 24, label 40, horizontalPadding 12 and gap 4 give 64 plus scope.h0(28).
        return iconWidth + labelWidth + scope.h0(horizontalPadding * 2 + gap)
    }

    // The taller of icon and label, plus the indicator's vertical padding.
    override fun c(scope: c3.z, measurables: List<c3.a1_2>, width: Int): Int {
        val icon = measurables.first { n1.j_2.n(it) == "icon" }
        val iconHeight = icon.b(width)
        val label = measurables.first { n1.j_2.n(it) == "label" }
        val labelHeight = label.b(width)
        val paddingHeight = scope.h0(verticalPadding * 2)
        return Math.max(iconHeight, labelHeight) + paddingHeight
    }

    override fun e(scope: c3.d1_2, measurables: List<c3.a1_2>, constraints: Long): c3.c1_2 {
        val progress = animationProgress()
        val looseConstraints = b4.a_2.a(0, 0, 0, 0, 10, constraints)
        val icon = measurables.first { c3.g0_2.j(it) == "icon" }
        val iconPlaceable = icon.x(looseConstraints)
        val label = measurables.first { c3.g0_2.j(it) == "label" }
        val iconWidth = iconPlaceable.a
        val gap = this.gap
        // The label must be measured after the icon. Its constraints come from `looseConstraints`
        // adjusted by the negated sum of the icon's width and h0(gap).
        val labelPlaceable = label.x(b4.b_2.j(-(scope.h0(gap) + iconWidth), 0, 2, looseConstraints))
        val contentWidth = iconPlaceable.a + labelPlaceable.a
        val two = 2f
        val rippleWidth = scope.h0(horizontalPadding * two + gap) + contentWidth
        val contentHeight = Math.max(iconPlaceable.b, labelPlaceable.b)
        // Ripple and indicator share `indicatorHeight`, so both get the same height whatever the
        // progress.
        val indicatorHeight = scope.h0(verticalPadding * two) + contentHeight
        // The indicator grows with the animation progress; the ripple always has the full width.
        val indicatorWidth = (rippleWidth * progress).roundToInt()
        val ripple = measurables.first { c3.g0_2.j(it) == "indicatorRipple" }
        if (rippleWidth < 0 || indicatorHeight < 0) {
            b4.i_2.a("width and height must be >= 0")
        }
        // Both width arguments are `rippleWidth` and both height arguments are `indicatorHeight`,
        // combined with `looseConstraints` through `b4.b_2.e`.
        val ripplePlaceable = ripple.x(
            b4.b_2.e(looseConstraints, b4.b_2.h(rippleWidth, rippleWidth, indicatorHeight, indicatorHeight))
        )
        val indicator = measurables.first { c3.g0_2.j(it) == "indicator" }
        // A progress below zero makes `indicatorWidth` negative and reaches this check. A
        // rippleWidth of 100 gives 50 at progress 0.5 and 33 at 0.333.
        if (indicatorWidth < 0 || indicatorHeight < 0) {
            b4.i_2.a("width and height must be >= 0")
        }
        val indicatorPlaceable = indicator.x(
            b4.b_2.e(looseConstraints, b4.b_2.h(indicatorWidth, indicatorWidth, indicatorHeight, indicatorHeight))
        )
        // The overall size comes from the ripple's measured size, passed through `b4.b_2.g` and
        // `f` with the incoming constraints, not from the icon or label.
        val width = b4.b_2.g(ripplePlaceable.a, constraints)
        val height = b4.b_2.f(ripplePlaceable.b, constraints)
        // Centering uses integer division. Width 100 and an indicator 51 wide give x 24, leaving
        // the extra pixel on the right.
        val indicatorX = (width - indicatorPlaceable.a) / 2
        val indicatorY = (height - indicatorPlaceable.b) / 2
        val iconY = (height - iconPlaceable.b) / 2
        val labelY = (height - labelPlaceable.b) / 2
        val placedIconWidth = iconPlaceable.a
        // The icon starts where the icon, gap and label group is centered. Width 100, h0(gap) 4,
        // icon 24 and label 40 give iconX 16 and labelX 44.
        val iconX = (width - (scope.h0(gap) + placedIconWidth + labelPlaceable.a)) / 2
        val labelStart = iconX + iconPlaceable.a
        val labelX = scope.h0(gap) + labelStart
        val rippleX = (width - ripplePlaceable.a) / 2
        val rippleY = (height - ripplePlaceable.b) / 2
        val placement = a5_2(
            indicatorPlaceable, indicatorX, indicatorY,
            labelPlaceable, labelX, labelY,
            iconPlaceable, iconX, iconY,
            ripplePlaceable, rippleX, rippleY,
            1
        )
        return scope.Z(width, height, emptyMap(), placement)
    }
}
