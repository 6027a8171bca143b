// FontWeight's companion field t under R8's name, read by the "For you" top bar title
// (unnamed/ScreenLambda.java kind 4) and other titles and headings. No call site pins which weight
// R8 named t; the titles that use it are headings, so it is taken as Bold.
package t3

import androidx.compose.ui.text.font.FontWeight

object v_2 {
    @JvmField val t: FontWeight = FontWeight.Bold
}
