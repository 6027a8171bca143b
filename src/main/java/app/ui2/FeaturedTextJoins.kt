// Material 3 Text under the name the featured card (app/audiobook/ui/FeaturedTodayContent) calls
// it by: m9_2.b's arguments, with the text alignment given as a geometry.TextGeometry.
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Forwards all nineteen arguments to m9_2.b in order and changes only textAlign, passing the
 * TextGeometry's textAlign or null when none is given. The composer, both change words and the
 * defaults mask pass through untouched, so a set mask bit still means the same parameter in
 * m9_2.b. The fixed JVM name text lets Java call it plainly.
 */
object Text {
    // Named text for the Java caller (the font style's value class would mangle the name).
    @JvmStatic @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textAlign: geometry.TextGeometry?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = m9_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign?.textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )
}
