// Joins the renamed text-range names (package p3) to the served androidx.compose.ui:ui-text 1.12.0.
@file:JvmName("TextRangeJoins")
@file:Suppress("ClassName")

package p3

import androidx.compose.ui.text.TextRange

/**
 * b builds a TextRange, which accepts a start after its end as a reversed range but rejects
 * negative offsets; h remembers a measurer whose defaults are then readable through a, b and c.
 */
object f0_2 {
    /** TextRange(start, end). */
    @JvmStatic fun b(start: Int, end: Int): TextRange = TextRange(start, end)

    /** rememberTextMeasurer(), with the defaults it measures with (read back as a, b and c). */
    @JvmStatic fun h(composer: androidx.compose.runtime.Composer): androidx.compose.ui.text.TextMeasurer =
        rememberReaderTextMeasurer(composer)
}
