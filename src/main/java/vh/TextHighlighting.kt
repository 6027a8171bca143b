/*
 * Builds one AnnotatedString in three passes over the concatenated paragraph parts, whose indices
 * are the only offsets the spans use. The passes lay down paragraph styles, then highlight
 * backgrounds, then the word at readingPosition. readingPosition is taken as a page offset without
 * any shift.
 */
package vh

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.reader.Paragraphs

/**
 * A reader page's text (exists nowhere; written from its caller, DictionaryScreens.DictionaryContent):
 * its paragraphs, each with the first-line indent but a paragraph that the page begins inside, the
 * kept highlights on it and, while the reader follows the player, the word being read.
 */
object TextHighlighting {
    @JvmStatic
    fun buildAnnotatedText(
        paragraphs: Paragraphs,
        firstLineIndent: Any?,
        cutAtStart: Boolean,
        cutAtEnd: Boolean,
        readingPosition: Int,
        listening: Boolean,
        pageStart: Int,
        highlightColor: Long?,
        highlights: Map<Int, String>,
        colorScheme: ColorScheme,
    ): AnnotatedString = buildAnnotatedString {
        // A null firstLineIndent means no indent, and any value that is not a TextUnit throws
        // ClassCastException.
        val indent = firstLineIndent as TextUnit? ?: 0.sp
        paragraphs.parts.forEachIndexed { index, part ->
            val paragraphIndent = if (index == 0 && cutAtStart) 0.sp else indent
            pushStyle(ParagraphStyle(textIndent = TextIndent(firstLine = paragraphIndent)))
            append(part)
            // Popping after each part keeps the indent to that one paragraph.
            pop()
        }
        val length = this.length
        // A highlight's first character is an index into the section; the page starts at pageStart.
        val highlightBackground = if (highlightColor != null) Color(highlightColor.toULong()) else colorScheme.tertiaryContainer
        for ((start, text) in highlights) {
            // With pageStart 100 and a 10-character highlight at 95, from is 0 and to is 5, so
            // only the visible tail is styled. A highlight wholly outside the page gives from >=
            // to and is skipped.
            val from = maxOf(start - pageStart, 0)
            val to = minOf(start - pageStart + text.length, length)
            if (from < to) addStyle(SpanStyle(background = highlightBackground), from, to)
        }
        if (listening && readingPosition in 0 until length) {
            val text = paragraphs.parts.joinToString("")
            var from = readingPosition
            // In "the cat", position 5 widens to 4..7 and styles "cat". A position on a space
            // styles the word before it, because the backward walk still runs.
            while (from > 0 && !text[from - 1].isWhitespace()) from--
            var to = readingPosition
            while (to < length && !text[to].isWhitespace()) to++
            if (from < to) addStyle(SpanStyle(background = colorScheme.primaryContainer), from, to)
        }
    }
}
