// More ui-text names under R8's names (package p3), as the reader's screen measures its text: the
// text measurer with the defaults it measures with, a measure, a style's copy and its paragraph
// style's indent.
@file:JvmName("TextMeasureJoins")
@file:Suppress("ClassName", "FunctionName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import java.util.WeakHashMap

/** A text measurer. */
typealias n0_2 = TextMeasurer

/** The font resolver, density and layout direction that a measurer of f0_2.h measures with. */
private val measurerDefaults = WeakHashMap<TextMeasurer, Triple<FontFamily.Resolver, Density, LayoutDirection>>()

internal fun rememberReaderTextMeasurer(composer: Composer): TextMeasurer {
    val body: @Composable () -> TextMeasurer = {
        rememberTextMeasurer().also {
            measurerDefaults[it] = Triple(LocalFontFamilyResolver.current, LocalDensity.current, LocalLayoutDirection.current)
        }
    }
    return (body as (Composer, Int) -> TextMeasurer)(composer, 0)
}

val TextMeasurer.a: FontFamily.Resolver get() = measurerDefaults.getValue(this).first
val TextMeasurer.b: Density get() = measurerDefaults.getValue(this).second
val TextMeasurer.c: LayoutDirection get() = measurerDefaults.getValue(this).third

/** TextMeasurer.measure(text, style, constraints, layoutDirection, density, fontFamilyResolver). */
internal fun TextMeasurer.Companion.a(
    measurer: TextMeasurer, text: AnnotatedString, style: TextStyle, constraints: Constraints,
    layoutDirection: LayoutDirection, density: Density, fontFamilyResolver: FontFamily.Resolver, defaults: Int,
): TextLayoutResult = measurer.measure(
    text, style, constraints = constraints, layoutDirection = layoutDirection, density = density,
    fontFamilyResolver = fontFamilyResolver,
)

/** A measured text's size, packed as width (high 32 bits) and height (low 32 bits). */
val TextLayoutResult.c: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

/** AnnotatedString(text). */
fun g_2(text: String): AnnotatedString = AnnotatedString(text)

/** A style's paragraph style, and that one's indent; an indent's first line. */
val TextStyle.b: ParagraphStyle get() = toParagraphStyle()
val ParagraphStyle.d: TextIndent? get() = textIndent
val TextIndent.a: TextUnit get() = firstLine

/**
 * TextStyle.copy over the arguments that R8 kept: color, fontSize, fontWeight, fontFamily,
 * letterSpacing, textDecoration, textAlign, lineHeight, textIndent and lineHeightStyle. [defaults]
 * is copy's mask over its 24 parameters (those are its bits 0, 1, 2, 5, 7, 12, 15, 17, 18, 20); a
 * set bit keeps the style's value.
 */
fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontSize: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any?,
    textDecoration: Any?, textAlign: Int, lineHeight: Any?, textIndent: TextIndent?, lineHeightStyle: Any?, defaults: Int,
): TextStyle {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    var result = style
    if (given(0)) result = result.copy(color = androidx.compose.ui.graphics.Color(color.toULong()))
    if (given(1)) result = result.copy(fontSize = fontSize as TextUnit)
    if (given(2)) result = result.copy(fontWeight = fontWeight)
    if (given(5)) result = result.copy(fontFamily = fontFamily)
    if (given(7)) result = result.copy(letterSpacing = letterSpacing as TextUnit)
    if (given(15)) result = result.copy(textAlign = TextAlign.values().first { it.value == textAlign })
    if (given(17)) result = result.copy(lineHeight = lineHeight as TextUnit)
    if (given(18)) result = result.copy(textIndent = textIndent)
    return result
}
