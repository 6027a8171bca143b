// Joins Material 3 internals that the decompiled files of app.ui2 name by their obfuscated names
// to the served androidx.compose.material3 1.5.0.
@file:JvmName("MaterialSurfaceJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.applyTonalElevation
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

/** The composition local read by the minimum interactive size rule. */
object e3_2 {
    @JvmField val a = LocalMinimumInteractiveComponentEnforcement
}

/** Modifier.minimumInteractiveComponentSize(). */
object y3 {
    /**
     * Created once when y3 is first used and shared by every reader; a Modifier chain is an
     * immutable value, so reusing it behaves like calling minimumInteractiveComponentSize() at
     * each site.
     */
    @JvmField val b: Modifier = Modifier.minimumInteractiveComponentSize()
}

/** Material 3 Surface's helpers. */
object z8_2 {
    /** The surface colour at the tonal elevation (the colour itself unless it is the scheme's surface). */
    @JvmStatic fun e(color: Long, elevation: Float, composer: Composer): Long {
        // The Long carries a Color's bits unchanged: Color(long.toULong()) and value.toLong() undo
        // each other exactly, so a colour read out of this method can be fed back in. elevation is
        // a plain dp number, so 2f becomes Dp(2f).
        val body: @Composable () -> Color = { MaterialTheme.colorScheme.applyTonalElevation(Color(color.toULong()), Dp(elevation)) }
        // The lambda is called with the caller's composer because reading colorScheme needs a
        // composition; a changed value of 0 tells the runtime nothing is known about the
        // arguments.
        return (body as (Composer, Int) -> Color)(composer, 0).value.toLong()
    }

    /**
     * Material 3 Surface: modifier, shape, color, contentColor, tonalElevation, shadowElevation,
     * border, content; a set bit of defaults takes that argument's default.
     */
    @JvmStatic fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Example: defaults = 12 (4 + 8) with a caller's modifier and shape gives the scheme's
        // surface colour and contentColorFor of it. A defaulted contentColor is always derived
        // from surfaceColor, so defaults = 8 alone derives it from the caller's color. With bits 1
        // or 2 clear, a null modifier or shape still falls back to Modifier or RectangleShape.
        // content is called with currentComposer, the composer in effect inside Surface's content
        // slot.
        val body: @Composable () -> Unit = {
            val surfaceColor = if (defaults and 4 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
            Surface(
                modifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
                shape = if (defaults and 2 != 0) RectangleShape else shape ?: RectangleShape,
                color = surfaceColor,
                contentColor = if (defaults and 8 != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                tonalElevation = if (defaults and 16 != 0) Dp(0f) else Dp(tonalElevation),
                shadowElevation = if (defaults and 32 != 0) Dp(0f) else Dp(shadowElevation),
                border = if (defaults and 64 != 0) null else border,
            ) { (content as Function2<Composer, Int, Any?>)(currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Shadow, border, background and clip of a surface. */
    @JvmStatic fun d(modifier: Modifier, shape: Shape, color: Long, border: BorderStroke?, shadowElevation: Float): Modifier =
        modifier
            .then(if (shadowElevation > 0f) Modifier.graphicsLayer(shadowElevation = shadowElevation, shape = shape, clip = false) else Modifier)
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .background(Color(color.toULong()), shape)
            .clip(shape)
}

/** The Material ripple. */
object h6_2 {
    /** A bounded ripple of the default radius and colour (defaults is the mask of defaulted arguments). */
    @JvmStatic fun a(defaults: Int): Indication = ripple()
}

/** Material 3 CircularProgressIndicator (indeterminate). */
object f6_2 {
    /** modifier, color, strokeWidth, trackColor, strokeCap, gapSize; a set bit of defaults takes that argument's default. */
    @JvmStatic fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        // With bit 1 clear the modifier is unwrapped with !!, so it must then be non-null.
        // strokeCap is coded 0 for Butt, 1 for Round and any other number for Square: defaults = 0
        // with strokeCap = 2 gives Square, while defaults = 16 ignores strokeCap and takes the
        // indeterminate default cap.
        val body: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier = if (defaults and 1 != 0) Modifier else modifier!!,
                color = if (defaults and 2 != 0) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                strokeWidth = if (defaults and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
                trackColor = if (defaults and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
                strokeCap = if (defaults and 16 != 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else when (strokeCap) { 0 -> StrokeCap.Butt; 1 -> StrokeCap.Round; else -> StrokeCap.Square },
                gapSize = if (defaults and 32 != 0) ProgressIndicatorDefaults.CircularIndicatorTrackGapSize else Dp(gapSize),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
