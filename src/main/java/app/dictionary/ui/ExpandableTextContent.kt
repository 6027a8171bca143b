package app.dictionary.ui

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import app.ui2.m
import q1.Q
import q1.T
import q1.k

/** Content lambdas of the expandable list; [kind] selects which one runs. */
class ExpandableTextContent : Function3<Any?, Any?, Any?, Any?> {
    val kind: Int
    val items: Any
    val canBeLessLines: Any
    val expanded: Boolean

    constructor(items: List<*>, canBeLessLines: List<*>, expanded: Boolean) {
        kind = 0
        this.items = items
        this.canBeLessLines = canBeLessLines
        this.expanded = expanded
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    constructor(items: z0.i1_2, expanded: Boolean, canBeLessLines: o0.l_2) {
        kind = 1
        this.items = items
        this.expanded = expanded
        this.canBeLessLines = canBeLessLines
    }
*/

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val items = items as List<*>
                val contentList = canBeLessLines as List<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // For example, 10 items with 3 shown gives "Show 7 more"; when expanded the
                    // label ignores the count.
                    val hiddenCount = items.size - contentList.size
                    m1.m9_2.b(
                        if (expanded) "Show less" else "Show $hiddenCount more",
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(m1.ga.a) as Typography).m,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            else -> {
                val items = items as z0.i1_2
                val orientation = items.f
                val interactionSource = canBeLessLines as o0.l_2
                val composer = p2 as q1.q_2
                composer.Z(-2137546592)
                val isRtl = composer.k(f3.n1_2.n) == b4.m_2.Rtl
                // Reverse scrolling applies for vertical orientation, or for horizontal
                // orientation in a left-to-right layout.
                val reverseDirection = (orientation.value as m0.k1_2) == m0.k1_2.Vertical || !isRtl
                val g = composer.g(items)
                var layoutResult = composer.N()
                // The remembered value is recomputed only when items change or nothing is stored
                // yet.
                if (g || layoutResult === q1.m_2.a) {
                    layoutResult = u0.j0_2(items, 9)
                    composer.k0(layoutResult)
                }
                val updatedState = q1.r_2.B(layoutResult as (Any?) -> Any?, composer)
                var contentList = composer.N()
                // Created only on first composition and never recreated, so later updates reach it
                // through updatedState.
                if (contentList === q1.m_2.a) {
                    val lambda = e1.l_2(updatedState, 3)
                    val block = m0.l_2(lambda)
                    composer.k0(block)
                    contentList = block
                }
                val scrollableState = contentList as m0.g2_2
                val isTapped = composer.g(scrollableState) or composer.g(items)
                var scrollLogic = composer.N()
                if (isTapped || scrollLogic === q1.m_2.a) {
                    scrollLogic = z0.h1_2(scrollableState, items)
                    composer.k0(scrollLogic)
                }
                // Enabled only while expanded and the state's value is non-zero.
                val isScrollingEnabled = expanded && items.b.f() != 0.0f
                val result = m0.x1_2.b(
                    scrollLogic as z0.h1_2,
                    orientation.value as m0.k1_2,
                    isScrollingEnabled,
                    reverseDirection,
                    interactionSource
                )
                // Ends the group opened with Z above; the open and close calls must stay paired.
                composer.q(false)
                return result
            }
*/
        }
        return Unit
    }
}
