// Joins Material 3 internals that the decompiled files of app.ui2 name by their obfuscated names
// to the served androidx.compose.material3 1.2.1 and material-ripple 1.6.0.
@file:JvmName("ComposeJoins4")
@file:Suppress("ClassName")

@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import q1.ComposableCalls4

/** The composition local read by the minimum interactive size rule. */
object e3_2 {
    @JvmField val a = LocalMinimumInteractiveComponentEnforcement
}

/** Modifier.minimumInteractiveComponentSize(). */
object y3 {
    @JvmField val b: Modifier = Modifier.minimumInteractiveComponentSize()
}

/** Material 3 Surface's helpers. */
object z8_2 {
    /** The surface colour at the tonal elevation (the colour itself unless it is the scheme's surface). */
    @JvmStatic fun e(color: Long, elevation: Float, composer: Composer): Long =
        ComposableCalls4.call(
            "androidx.compose.material3.SurfaceKt", "access\$surfaceColorAtElevation-CLU3JFs",
            color, elevation, composer, 0,
        ) as Long

    /** Shadow, border, background and clip of a surface. */
    @JvmStatic fun d(modifier: Modifier, shape: Shape, color: Long, border: BorderStroke?, shadowElevation: Float): Modifier =
        ComposableCalls4.call(
            "androidx.compose.material3.SurfaceKt", "access\$surface-XO-JAsU",
            modifier, shape, color, border, shadowElevation,
        ) as Modifier
}

/** The Material ripple. */
object h6_2 {
    private val platformRipple by lazy {
        Class.forName("androidx.compose.material.ripple.PlatformRipple").getDeclaredConstructor(
            Boolean::class.javaPrimitiveType, Float::class.javaPrimitiveType, State::class.java,
            Class.forName("kotlin.jvm.internal.DefaultConstructorMarker"),
        ).apply { isAccessible = true }
    }

    /** A bounded ripple of the default radius and colour (defaults is the mask of defaulted arguments). */
    @JvmStatic fun a(defaults: Int): Indication =
        platformRipple.newInstance(true, Float.NaN, mutableStateOf(Color.Unspecified), null) as Indication
}

/** Material 3 CircularProgressIndicator (indeterminate). */
object f6_2 {
    /**
     * modifier, color, strokeWidth, trackColor, strokeCap, gapSize; the served 1.2.1 has no gap
     * size, so that argument (and its default bit) is dropped.
     */
    @JvmStatic fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        ComposableCalls4.call(
            "androidx.compose.material3.ProgressIndicatorKt", "CircularProgressIndicator-LxG7B9w",
            modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults and 0x1f,
        )
    }
}

/** The bottom sheet's state (partialExpand, show, expand, hide). */
typealias ViewModelAction = androidx.compose.material3.SheetState
