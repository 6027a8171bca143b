/*
 * Copies a TextStyle under a positional defaults mask: each argument whose bit is clear replaces
 * the style's value, and each set bit keeps the original. The copies are chained, each made from
 * the previous result, and packed text units are passed through ea.g_2.unpack.
 */
package p3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent

/**
 * TextStyle.copy under R8's name, as the account status section and the reader's page call it
 * (`p0_2.a(style, color, fontSize, fontWeight, fontFamily, letterSpacing, ..., textAlign,
 * lineHeight, textIndent, ..., defaults)`): [defaults] is copy's mask over its 24 parameters (bits
 * 0, 1, 2, 5, 7, 15, 17, 18 for those arguments); a cleared bit gives that argument. Text units
 * come packed in a Long (ea.g_2).
 */
fun TextStyle.Companion.a(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: Any?, letterSpacing: Long,
    decoration: Any?, textAlign: Int, lineHeight: Long, textIndent: Any?, shadow: Any?, defaults: Int): TextStyle {
    // For example, defaults = 2 sets only bit 1, so the font size stays the style's and every
    // other listed argument replaces its value.
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // The colour arrives as a Color's packed Long and is rebuilt through toULong; a given null
    // fontWeight clears the style's weight.
    var result = style.copy(color = if (given(0)) Color(color.toULong()) else style.color, fontWeight = if (given(2)) fontWeight else style.fontWeight)
    if (given(1)) result = result.copy(fontSize = ea.g_2.unpack(fontSize))
    if (given(5)) result = result.copy(fontFamily = fontFamily as FontFamily?)
    if (given(7)) result = result.copy(letterSpacing = ea.g_2.unpack(letterSpacing))
    // textAlign is matched by its int value against TextAlign.values(); a value that matches none
    // throws NoSuchElementException.
    if (given(15)) result = result.copy(textAlign = TextAlign.values().first { it.value == textAlign })
    if (given(17)) result = result.copy(lineHeight = ea.g_2.unpack(lineHeight))
    // A given null indent clears the style's indent.
    if (given(18)) result = result.copy(textIndent = textIndent as TextIndent?)
    return result
}
