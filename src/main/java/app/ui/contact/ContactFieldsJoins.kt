// The Material 3 members that the settings rows (ContactFieldsKt.kt) read under R8's names, as
// colours and text styles (the app.ui2 joins give the colours as packed Longs).
@file:Suppress("ObjectPropertyName")

package app.ui.contact

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** onBackground (app.ui2's `o`). */
internal val ColorScheme.o: Color get() = onBackground
/** secondary (app.ui2's `f`). */
internal val ColorScheme.f: Color get() = secondary
/** surfaceContainer: material3 1.5.0 declares surfaceBright, surfaceDim, surfaceContainer after scrim (`C`). */
@get:JvmName("getSurfaceContainer")
internal val ColorScheme.F: Color get() = surfaceContainer
/** bodyMedium (app.ui2's `k`). */
internal val Typography.k: TextStyle get() = bodyMedium
/** The labels' weight; no call site pins it, so the style's own (normal). */
internal val FontWeight.Companion.s: FontWeight get() = Normal
/** The weight that AccountScreensKt's "boldStyle" gives as t3.v_2.f: bold. */
internal val FontWeight.Companion.f: FontWeight get() = Bold
