// More foundation-layout joins (package q0) to the served androidx.compose.foundation:foundation-layout
// 1.12.0: Spacer and the padding modifiers that R8 merged into one class. Dp values are floats.
@file:JvmName("PaddingArrangementJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Every form here ends in foundation-layout's own Dp-based call, and Int arguments are widened to
 * Float dp first. In the defaults masks, bit value 1 is the first side, 2 the second, 4 the third
 * and 8 the fourth, and a set bit means 0 dp in place of the argument. For example, D(m, 4f, 8f,
 * 4f, 8f, 10) has bits 2 and 8 set, so it pads start 4, top 0, end 4 and bottom 0.
 */
object b_2 {
    /**
     * BoxWithConstraints(modifier, contentAlignment, content): the content is invoked as
     * (scope, composer, changed); bit 1 of [defaults] takes the default alignment (TopStart).
     */
    @JvmStatic fun a(modifier: Modifier, contentAlignment: Alignment?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) {
        // A composable lambda (y1.h_2.c) is called through its own interface: Kotlin's cast to a
        // function type checks the arity that ComposableLambdaImpl reports, and fails.
        val lambda = content as? androidx.compose.runtime.internal.ComposableLambda
        // Both branches give block the same (scope, composer, changed) shape, so the call inside
        // BoxWithConstraints need not know which kind of content came in.
        val block: (Any?, Any?, Any?) -> Any? = if (lambda != null) { scope, c, changed -> lambda.invoke(scope, c as Composer, changed as Int) } else content as Function3<Any?, Any?, Any?, Any?>
        // BoxWithConstraints is composable, so it is wrapped in a lambda that runs on the caller's
        // composer. The alignment falls back to TopStart only when it is null; defaults and
        // changed are not read.
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.layout.BoxWithConstraints(modifier, contentAlignment ?: Alignment.TopStart) {
                // this is the BoxWithConstraintsScope, which carries the measured constraints that
                // q0's b reads. currentComposer is the composer inside BoxWithConstraints'
                // content, not the outer composer parameter.
                block(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Spacer(modifier). */
    @JvmStatic fun h(modifier: Modifier, composer: Composer) {
        // Nothing is drawn: the Spacer's size comes only from modifier, so a height(8) modifier
        // gives an 8 dp gap.
        val body: @Composable () -> Unit = { Spacer(modifier) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Modifier.padding(all) (some callers pass the dp as an Int). */
    @JvmStatic fun z(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))
    /**
     * In the Int form, 12 becomes 12f and then 12 dp on every side.
     */
    @JvmStatic fun z(modifier: Modifier, all: Int): Modifier = z(modifier, all.toFloat())

    /** Modifier.padding(horizontal, vertical); a set bit of defaults leaves that side at 0. */
    @JvmStatic fun B(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            horizontal = Dp(if (defaults and 1 != 0) 0f else horizontal),
            vertical = Dp(if (defaults and 2 != 0) 0f else vertical),
        )

    /** Modifier.padding(start, top, end, bottom); a set bit of defaults leaves that side at 0. */
    @JvmStatic fun D(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = Dp(if (defaults and 1 != 0) 0f else start),
            top = Dp(if (defaults and 2 != 0) 0f else top),
            end = Dp(if (defaults and 4 != 0) 0f else end),
            bottom = Dp(if (defaults and 8 != 0) 0f else bottom),
        )

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic fun A(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

    /** PaddingValues(horizontal, vertical); a set bit of defaults leaves that side at 0. */
    @JvmStatic fun e(horizontal: Float, vertical: Float, defaults: Int): PaddingValues =
        PaddingValues(
            horizontal = Dp(if (defaults and 1 != 0) 0f else horizontal),
            vertical = Dp(if (defaults and 2 != 0) 0f else vertical),
        )

    /** PaddingValues(start, top, end, bottom); a set bit of defaults leaves that side at 0. */
    @JvmStatic fun g(start: Float, top: Float, end: Float, bottom: Float, defaults: Int): PaddingValues =
        PaddingValues(
            start = Dp(if (defaults and 1 != 0) 0f else start),
            top = Dp(if (defaults and 2 != 0) 0f else top),
            end = Dp(if (defaults and 4 != 0) 0f else end),
            bottom = Dp(if (defaults and 8 != 0) 0f else bottom),
        )

    /** Modifier.padding(paddingValues). */
    @JvmStatic fun y(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
}

/**
 * Arrangement's values, named by R8 in their declaration order (the rows take `a` and the columns
 * `c`; `e` goes to both and centres the empty states), and spacedBy.
 */
object g_2 {
    /**
     * The fields hold the very objects that Arrangement exposes, so comparing g_2.a with
     * Arrangement.Start by identity holds.
     */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    /**
     * Center, like f to h, is HorizontalOrVertical, so one field serves both Row and Column.
     */
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    /**
     * The field g and the function g share a name: g_2.g reads SpaceBetween, while g_2.g(8) builds
     * spacedBy(8 dp).
     */
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround

    /** Arrangement.spacedBy(dp) (some callers pass the dp as an Int). */
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
    /**
     * In the Int form, spacedBy(12) becomes spacedBy(12 dp).
     */
    @JvmStatic fun g(space: Int): Arrangement.HorizontalOrVertical = g(space.toFloat())
}

/** Row's measure policy for the arrangement and vertical alignment (the served one). */
object n1_2 {
    /**
     * changed is not read. The policy comes from rowMeasurePolicy, which is composable and so
     * needs the caller's composer.
     */
    @JvmStatic fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        val body: @Composable () -> MeasurePolicy = { rowMeasurePolicy(arrangement, alignment) }
        // The lambda returns the policy, so the cast keeps its return type and the value comes
        // back to the caller.
        return (body as (Composer, Int) -> MeasurePolicy)(composer, 0)
    }
}

/** Column's measure policy for the arrangement and horizontal alignment (the served one). */
object r_2 {
    /**
     * This is the column counterpart of n1_2.a: a Vertical arrangement and a Horizontal alignment,
     * run on the caller's composer in the same way.
     */
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        val body: @Composable () -> MeasurePolicy = { columnMeasurePolicy(arrangement, alignment) }
        return (body as (Composer, Int) -> MeasurePolicy)(composer, 0)
    }
}

/** The weight of a row's or column's child: RowScope/ColumnScope.weight(weight, fill). */
fun a1_2(weight: Float, fill: Boolean): Modifier = LayoutWeightElement(weight, fill)

/** PaddingValues' calculateBottomPadding() and calculateTopPadding(), in dp. */
fun PaddingValues.a(): Float = calculateBottomPadding().value
/**
 * Both return plain floats of dp, so PaddingValues(top = 24 dp).b() is 24f. Top and bottom need no
 * layout direction, unlike start and end.
 */
fun PaddingValues.b(): Float = calculateTopPadding().value

/** PaddingValues(start, top, end, bottom). */
fun j1_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

/** ColumnScope.align(alignment): a column child's horizontal alignment. */
fun n0_2(alignment: Alignment.Horizontal): Modifier =
    with(androidx.compose.foundation.layout.ColumnScopeInstance) { Modifier.align(alignment) }
