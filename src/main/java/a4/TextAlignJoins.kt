// ui-text's TextAlign under R8's name (package a4), built from its value (1 Left, 2 Right,
// 3 Center, 4 Justify, 5 Start, 6 End).
@file:JvmName("TextAlignJoins")
@file:Suppress("ClassName", "FunctionName")

package a4

import androidx.compose.ui.text.style.TextAlign

/**
 * Ordered so that the value minus 1 gives the index.
 */
private val byValue = listOf(TextAlign.Left, TextAlign.Right, TextAlign.Center, TextAlign.Justify, TextAlign.Start, TextAlign.End)

/**
 * For example, k(3) reads index 2, Center; values outside 1 to 6 throw IndexOutOfBoundsException.
 */
fun k(value: Int): TextAlign = byValue[value - 1]
