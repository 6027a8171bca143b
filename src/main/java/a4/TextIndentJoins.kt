// ui-text's TextIndent under R8's name (package a4).
@file:JvmName("TextIndentJoins")
@file:Suppress("ClassName", "FunctionName")

package a4

import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.sp

/** TextIndent(firstLine, packed as ea.g_2 packs it); bit 0 of [defaults] leaves the first line at 0 (restLine is always 0). */
fun q_2(firstLine: Long, defaults: Int): TextIndent =
    TextIndent(firstLine = if (defaults and 1 != 0) 0.sp else ea.g_2.unpack(firstLine))
