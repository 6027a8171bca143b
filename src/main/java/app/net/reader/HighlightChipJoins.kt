/*
 * Maps the names the highlight chip reads onto this reader's state, view model and stored
 * highlights. The chip reads selection offsets relative to the page shown and maps them through
 * Paragraphs.mapOffset. It reads the selected TextRange as a packed Long through shr and and. It
 * then hands a BookHighlight to HighlightStore.add, which writes it to the data layer's statsStore
 * under the book's id and the section shown at call time.
 */
package app.net.reader

import androidx.compose.ui.text.TextRange
import app.compose.statsStore
import app.compose.updateBookmark
import app.dictionary.ui.ReaderState
import app.dictionary.ui.SelectedText
import app.reader.PaginationResult
import app.reader.Paragraphs
import app.reader.ReaderViewModel
import bookmodels.BookId

// The names that the "Highlight" chip (SuspendBlock kind 9, another version's) reads, joined to
// this version's reader: its state (ReaderState), its view model (app.reader.ReaderViewModel) and
// the user's highlights (app.account.Bookmark: a span of a section's characters, kept per book by
// the data layer's statsStore, which the highlights screen lists).

/** Highlights are a premium feature: for others the chip shows the highlight dialog. */
val ReaderState.isHighlightMode: Boolean get() = isPremiumUser

/**
 * The view model's uiState itself, not a snapshot of it.
 */
val ReaderViewModel.state get() = uiState

val SelectedText.hasSelection: Boolean get() = hasTextSelected

/** The page shown: the selection's offsets are relative to its first character. */
val ReaderState.chapterIndex: Int get() = currentPageIndex
val ReaderState.paragraphs: Paragraphs get() = sectionParagraphs
val ReaderState.layout: PaginationResult get() = paginationResult
val PaginationResult.chapterRanges: List<IntRange> get() = pageRanges

/** A character offset of the section (the section's text is its paragraphs' text, offsets kept). */
fun Paragraphs.startOf(offset: Int): Int = mapOffset(offset)
/**
 * Uses the same mapping as startOf, so both names give the same offset.
 */
fun Paragraphs.indexAt(offset: Int): Int = mapOffset(offset)

/** The range as one Long, start in the high half and end in the low half. */
private val TextRange.packed: Long get() = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
/**
 * Example: start 3 and end 7 pack to (3 shl 32) or 7. Shifting right by 32 gives 3, the start, for
 * any non-negative start.
 */
infix fun TextRange.shr(bitCount: Int): Long = packed shr bitCount
/**
 * Masking with 0xffffffffL keeps the low half, the end: 7 in the example above.
 */
infix fun TextRange.and(other: Long): Long = packed and other

/** A highlight of the book's section shown, kept by [HighlightStore.add]. */
class BookHighlight(val bookId: BookId, val startIndex: Int, val endIndex: Int)

fun Bookmark(bookId: BookId, startIndex: Int, endIndex: Int) = BookHighlight(bookId, startIndex, endIndex)

/**
 * Each read builds a new store. It holds only the view model, so stores from separate reads behave
 * alike.
 */
val ReaderViewModel.dependencies: HighlightStore get() = HighlightStore(this)
val ReaderViewModel.session get() = dataLayer.preferences

class HighlightStore(private val viewModel: ReaderViewModel) {
    /**
     * Returns the store itself, so store.bookmarks.add reaches the same add.
     */
    val bookmarks: HighlightStore get() = this

    /** Keeps ([add]) the highlight in the section shown; the store is the device's, for the user signed in. */
    fun add(userId: String, highlight: BookHighlight, add: Boolean) {
        // The section is read when add runs, not when the text was selected. A section change in
        // between files the highlight under the new section.
        val section = viewModel.uiState.value.currentSectionIndex
        // The book id's text form is the key. add decides whether the span is added or taken away.
        viewModel.dataLayer.statsStore.updateBookmark(
            highlight.bookId.id.toString(), app.account.Bookmark(section, highlight.startIndex, highlight.endIndex), add
        )
    }
}
