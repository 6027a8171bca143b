package p3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * TextStyle.copy under R8's name, as the account status section calls it (`p0_2.a(style, color,
 * fontSize, fontWeight, ..., defaults)`): a cleared bit of [defaults] gives that argument; the
 * section gives only the weight (bit 2), so the colour (bit 0) and the weight are the ones read.
 */
fun TextStyle.Companion.a(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
    fontFamily: Any?, textAlign: Int, lineHeight: Long, decoration: Any?, shadow: Any?, defaults: Int): TextStyle {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    return style.copy(color = if (given(0)) Color(color.toULong()) else style.color, fontWeight = if (given(2)) fontWeight else style.fontWeight)
}
