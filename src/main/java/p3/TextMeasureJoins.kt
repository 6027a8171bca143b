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
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import java.util.WeakHashMap

/** The font resolver, density and layout direction that a measurer of f0_2.h measures with. */
private val measurerDefaults = WeakHashMap<TextMeasurer, Triple<FontFamily.Resolver, Density, LayoutDirection>>()

/**
 * Remembers a text measurer in the caller's composition and records the font resolver, density and
 * layout direction current there, so the a, b and c properties can return them later, outside
 * composition, for the same measurer.
 */
internal fun rememberReaderTextMeasurer(composer: Composer): TextMeasurer {
    val body: @Composable () -> TextMeasurer = {
        rememberTextMeasurer().also {
            // The entry is written again on every recomposition, so it holds the latest
            // composition locals for the remembered measurer; the WeakHashMap lets the entry go
            // once nothing else references the measurer.
            measurerDefaults[it] = Triple(LocalFontFamilyResolver.current, LocalDensity.current, LocalLayoutDirection.current)
        }
    }
    // The composable body runs through its compiled (Composer, Int) form with changed flags 0 and
    // returns the remembered measurer.
    return (body as (Composer, Int) -> TextMeasurer)(composer, 0)
}

/**
 * Each of these reads the entry recorded by rememberReaderTextMeasurer; getValue throws
 * NoSuchElementException for a measurer that was not made there, so a, b and c work only on
 * measurers obtained through f0_2.h.
 */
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
/**
 * The paragraph style's indent, null when the style sets none.
 */
val ParagraphStyle.d: TextIndent? get() = textIndent
/**
 * The first line's indent as a TextUnit; a TextIndent built with its defaults gives 0 sp here.
 */
val TextIndent.a: TextUnit get() = firstLine
