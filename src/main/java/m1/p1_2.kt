/*
 * Measures a row whose children are found by the tag read through c3.g0_2.j: optional
 * "leadingIcon" and "trailingIcon" children and a required "label". The icons are measured first
 * so their widths can be taken off the label's constraints. The result is as wide as the summed
 * widths and as tall as the tallest child, and o1_2 places the children. The four intrinsic
 * methods either add up or take the maximum over all children.
 */
package m1

import androidx.compose.ui.layout.MeasurePolicy

// Lays out an optional leading icon, the label and an optional trailing icon in a row.
class p1_2 : MeasurePolicy {
    /**
     * Adds u(dimension) over every child, so each child counts in full; an empty list gives 0.
     */
    override fun a(scope: c3.z, measurables: List<*>, dimension: Int): Int {
        var sum = 0
        val size = measurables.size
        for (i in 0 until size) sum += (measurables[i] as c3.a1_2).u(dimension)
        return sum
    }

    override fun b(scope: c3.z, measurables: List<*>, dimension: Int): Int {
        var sum = 0
        val size = measurables.size
        for (i in 0 until size) sum += (measurables[i] as c3.a1_2).r(dimension)
        return sum
    }

    /**
     * Takes the largest b(dimension) over the children, starting from the first; an empty list
     * yields null, which becomes 0 at the end.
     */
    override fun c(scope: c3.z, measurables: List<*>, dimension: Int): Int {
        val maxValue: Int?
        if (measurables.isEmpty()) maxValue = null
        else {
            var max = (measurables[0] as c3.a1_2).b(dimension)
            val lastIndex = measurables.lastIndex
            if (1 <= lastIndex) {
                var i = 1
                while (true) {
                    val candidate = (measurables[i] as c3.a1_2).b(dimension)
                    if (candidate > max) max = candidate
                    if (i == lastIndex) break
                    i++
                }
            }
            maxValue = max
        }
        return maxValue ?: 0
    }

    override fun d(scope: c3.z, measurables: List<*>, dimension: Int): Int {
        val maxValue: Int?
        if (measurables.isEmpty()) maxValue = null
        else {
            var max = (measurables[0] as c3.a1_2).a0(dimension)
            val lastIndex = measurables.lastIndex
            if (1 <= lastIndex) {
                var i = 1
                while (true) {
                    val candidate = (measurables[i] as c3.a1_2).a0(dimension)
                    if (candidate > max) max = candidate
                    if (i == lastIndex) break
                    i++
                }
            }
            maxValue = max
        }
        return maxValue ?: 0
    }

    override fun e(measureScope: c3.d1_2, measurables: List<*>, constraints: Long): c3.c1_2 {
        var leading: c3.a1_2? = null
        val l1 = measurables.size
        // Only the first child tagged leadingIcon is used, and later ones with the same tag are
        // not measured. If there is none, its width and height count as 0.
        for (i in 0 until l1) if (c3.g0_2.j(measurables[i] as c3.a1_2) == "leadingIcon") {
            leading = measurables[i] as c3.a1_2
            break
        }
        val leadingPlaceable = leading?.x(b4.a_2.a(0, 0, 0, 0, 10, constraints))
        val leadingWidth = leadingPlaceable?.a ?: 0
        val leadingHeight = leadingPlaceable?.b ?: 0
        var trailing: c3.a1_2? = null
        val l2 = measurables.size
        for (i in 0 until l2) if (c3.g0_2.j(measurables[i] as c3.a1_2) == "trailingIcon") {
            trailing = measurables[i] as c3.a1_2
            break
        }
        val trailingPlaceable = trailing?.x(b4.a_2.a(0, 0, 0, 0, 10, constraints))
        val trailingWidth = trailingPlaceable?.a ?: 0
        val trailingHeight = trailingPlaceable?.b ?: 0
        val l4 = measurables.size
        for (i in 0 until l4) {
            val label = measurables[i] as c3.a1_2
            if (c3.g0_2.j(label) == "label") {
                // The label gets the width left over by the icons.
                val labelPlaceable = label.x(b4.b_2.j(-(leadingWidth + trailingWidth), 0, 2, constraints))
                // With a 24 by 24 leading icon, a 24 by 24 trailing icon and a 100 by 20 label,
                // width is 148 and height is 24.
                val width = labelPlaceable.a + leadingWidth + trailingWidth
                val height = Math.max(leadingHeight, Math.max(labelPlaceable.b, trailingHeight))
                val placement = o1_2(leadingPlaceable, leadingHeight, height, labelPlaceable, leadingWidth, trailingPlaceable, trailingHeight)
                return measureScope.Z(width, height, lm.v_2.a, placement)
            }
        }
        // Reached only when no child carries the label tag, so a row with only icons fails here
        // after the icons were measured.
        throw je.v_2.e("Collection contains no element matching the predicate.")
    }
}
