// Joins the Material 3 theme names that the decompiled screens read by their obfuscated names
// (app.ui2, also imported from m1) to the served androidx.compose.material3 1.5.0: the colour scheme
// and typography, their composition locals, and the members read under R8's field names. R8 named
// the fields in declaration order (a, b, c ...): the call sites agree (a divider in onSurface at
// 12% alpha is `q`, a surface border `B`, secondary text `s`, an upper-case label `o`, the
// subscription thanks' heading `g` in app/premium/ui/PremiumContentLambda.kt kind 1). Colours are
// read as their packed Long values.
@file:JvmName("MaterialThemeJoins")
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ObjectPropertyName")

package app.ui2

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.text.TextStyle

/**
 * The colour scheme's composition local. Material 3 1.5.0 keeps the scheme in its one theme local
 * (MaterialTheme's values); this local is never provided, so it reads the current theme's scheme,
 * as MaterialTheme.colorScheme does.
 */
object r1_2 {
    /**
     * Gives callers the current Material 3 colour scheme and typography through composition
     * locals, and reads their members under one-letter extension names, with colours as packed
     * Long values. ColorScheme's a to z and then A to C follow the scheme's first 29 colours in
     * declaration order, and Typography's a to o follow its 15 styles in order. r1_2.b reads this
     * local with Composer.consume, turns the background Long into a Color, asks the scheme for its
     * content colour and packs the result back into a Long. The default is computed in the
     * reader's context, so it sees the nearest MaterialTheme.
     */
    @JvmField val a: CompositionLocal<ColorScheme> =
        compositionLocalWithComputedDefaultOf { MaterialTheme.LocalMaterialTheme.currentValue.colorScheme }

    /** contentColorFor(backgroundColor) in the current theme's scheme, as packed Longs. */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic fun b(backgroundColor: Long, composer: androidx.compose.runtime.Composer): Long =
        composer.consume(a).contentColorFor(androidx.compose.ui.graphics.Color(backgroundColor.toULong())).value.toLong()
}

/** The typography's composition local: the current theme's typography, as MaterialTheme.typography. */
object ga {
    /**
     * As with r1_2.a, the default is computed where the local is read, so a MaterialTheme nested
     * deeper with its own typography is the one seen, not a value fixed when the local was
     * created.
     */
    @JvmField val a: CompositionLocal<Typography> =
        compositionLocalWithComputedDefaultOf { MaterialTheme.LocalMaterialTheme.currentValue.typography }
}

// The colour scheme's first 29 colours, whose order is the same in every Material 3 version.
// The surface containers, surfaceBright and surfaceDim that follow (D and after) changed their
// order between versions, so no call site shows which is which: they are not joined.
val ColorScheme.a: Long get() = primary.value.toLong()
/**
 * Each getter turns the Color's unsigned 64 bits into a signed Long without changing them, so a
 * colour whose top bit is set reads as negative, and Color(long.toULong()) restores it exactly.
 */
val ColorScheme.b: Long get() = onPrimary.value.toLong()
val ColorScheme.c: Long get() = primaryContainer.value.toLong()
val ColorScheme.d: Long get() = onPrimaryContainer.value.toLong()
val ColorScheme.e: Long get() = inversePrimary.value.toLong()
val ColorScheme.f: Long get() = secondary.value.toLong()
val ColorScheme.g: Long get() = onSecondary.value.toLong()
val ColorScheme.h: Long get() = secondaryContainer.value.toLong()
val ColorScheme.i: Long get() = onSecondaryContainer.value.toLong()
val ColorScheme.j: Long get() = tertiary.value.toLong()
val ColorScheme.k: Long get() = onTertiary.value.toLong()
val ColorScheme.l: Long get() = tertiaryContainer.value.toLong()
val ColorScheme.m: Long get() = onTertiaryContainer.value.toLong()
val ColorScheme.n: Long get() = background.value.toLong()
val ColorScheme.o: Long get() = onBackground.value.toLong()
val ColorScheme.p: Long get() = surface.value.toLong()
val ColorScheme.q: Long get() = onSurface.value.toLong()
val ColorScheme.r: Long get() = surfaceVariant.value.toLong()
val ColorScheme.s: Long get() = onSurfaceVariant.value.toLong()
val ColorScheme.t: Long get() = surfaceTint.value.toLong()
val ColorScheme.u: Long get() = inverseSurface.value.toLong()
val ColorScheme.v: Long get() = inverseOnSurface.value.toLong()
val ColorScheme.w: Long get() = error.value.toLong()
val ColorScheme.x: Long get() = onError.value.toLong()
val ColorScheme.y: Long get() = errorContainer.value.toLong()
val ColorScheme.z: Long get() = onErrorContainer.value.toLong()
/**
 * Without JvmName, this getter and the lowercase a's would both become getA(ColorScheme), a clash
 * on the JVM. Naming it outline keeps them apart, and the same holds for B with b and C with c.
 */
@get:JvmName("outline")
val ColorScheme.A: Long get() = outline.value.toLong()
@get:JvmName("outlineVariant")
val ColorScheme.B: Long get() = outlineVariant.value.toLong()
@get:JvmName("scrim")
val ColorScheme.C: Long get() = scrim.value.toLong()

// The typography's 15 styles (display, headline, title, body, label; large, medium, small).
val Typography.a: TextStyle get() = displayLarge
/**
 * These getters are also named getA to getO on the JVM, but their Typography receiver makes them
 * different overloads from the ColorScheme getters, so they need no JvmName.
 */
val Typography.b: TextStyle get() = displayMedium
val Typography.c: TextStyle get() = displaySmall
val Typography.d: TextStyle get() = headlineLarge
val Typography.e: TextStyle get() = headlineMedium
val Typography.f: TextStyle get() = headlineSmall
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.i: TextStyle get() = titleSmall
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall
val Typography.m: TextStyle get() = labelLarge
val Typography.n: TextStyle get() = labelMedium
val Typography.o: TextStyle get() = labelSmall
