// ui-text's fonts under R8's names (package t3), as the reader's screen builds its font family.
@file:JvmName("FontFamilyJoins")
@file:Suppress("ClassName", "FunctionName", "UNCHECKED_CAST")

package t3

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** FontFamily(fonts). */
fun m_2(fonts: List<*>): FontFamily = FontFamily(fonts as List<Font>)
