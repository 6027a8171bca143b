// Joins the renamed foundation-layout names (package q0) to the served
// androidx.compose.foundation:foundation-layout 1.12.0.
@file:JvmName("SizeModifierJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn

/**
 * Unlike n1_2.a and r_2.a, the Box's policy needs no composer. maybeCachedBoxMeasurePolicy is a
 * plain function of the alignment and of whether the incoming minimum constraints pass on to the
 * children.
 */
object m_2 {
    /** Box's measure policy for the alignment (the served one). */
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/**
 * r runs a layout's content with the caller's composer and its changed flags as given, then ends
 * the node only when node is true, so a caller passing true must have opened that node first. j
 * resolves modelClass to a KClass through reflection.b and hands the build to app.common's
 * viewModelFactory, with the initializer cast to take CreationExtras.
 */
object y_2 {
    /** Emits the content of a layout node and closes the node. */
    @JvmStatic fun r(changed: Int, composer: Composer, content: Function2<*, *, *>, node: Boolean) {
        (content as Function2<Composer, Int, Any?>).invoke(composer, changed)
        // endNode pairs with the startNode or startReusableNode that opened this node. With node
        // false, the caller keeps whatever group is open and must close it itself.
        if (node) composer.endNode()
    }
    /** lifecycle's initializer factory of a view model's class (app/common's viewModelFactory). */
    @JvmStatic fun j(reflection: kotlin.jvm.internal.z, modelClass: Class<*>, builder: app.factory.DefaultFactoryBuilder, initializer: (Any?) -> Any?) =
        app.common.viewModelFactory(reflection.b(modelClass) as kotlin.reflect.KClass<androidx.lifecycle.ViewModel>, builder, initializer as (androidx.lifecycle.viewmodel.CreationExtras) -> androidx.lifecycle.ViewModel)
}

/** Size modifiers. */
object t1_2 {
    /** widthIn(min, max); defaults bit 0: min left unspecified (the speed sheet's row). */
    @JvmStatic fun n(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.widthIn(if (defaults and 1 != 0) Dp.Unspecified else Dp(min), Dp(max))
    /** Modifier.fillMaxSize(). */
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    /** Modifier.size(dp). */
    @JvmStatic fun h(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
    /** Modifier.fillMaxWidth(fraction). */
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /** Modifier.wrapContentHeight() (the callers chain it after a filled width or a weight). */
    @JvmStatic fun o(modifier: Modifier): Modifier = modifier.wrapContentHeight()
    /** Modifier.height(dp). */
    @JvmStatic fun e(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
    /**
     * In the Int form, e(m, 56) is height(56 dp).
     */
    @JvmStatic fun e(modifier: Modifier, height: Int): Modifier = e(modifier, height.toFloat())
    /** Modifier.width(dp). */
    @JvmStatic fun m(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
    /**
     * In the Int form, m(m, 120) is width(120 dp); through these overloads, callers passing whole
     * numbers reach the Float versions.
     */
    @JvmStatic fun m(modifier: Modifier, width: Int): Modifier = m(modifier, width.toFloat())
    /** Modifier.heightIn(min, max); NaN is an unspecified bound. */
    @JvmStatic fun f(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(Dp(min), Dp(max))
}
