/*
 * Builds the highlights screen state as a coroutine body. It marks the book as requested and
 * suspends until the repository's processed metadata contains it. Then it loads the full text and
 * turns each saved bookmark into a HighlightState with its text and percent position. Finally it
 * publishes the sorted list through the view model's state flow.
 */
package app.coroutine

import app.compose.HighlightState
import app.compose.HighlightsState
import app.compose.ReaderViewModel
import app.compose.getBookmarks
import app.compose.statsStore
import app.fetch.idString
import app.fetch.markRequested
import app.flow3.loadStaticData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Kind 2 (the highlights' view model, app.compose.ReaderViewModel): the book's highlights with
 * their text from the book's full text and their place in the book in percent, in the book's order.
 */
@Suppress("UNUSED_PARAMETER")
fun TimeoutBlock(viewModel: ReaderViewModel, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    val book = viewModel.repository
    val repository = viewModel.dataLayer.staticDataRepository
    repository.markRequested(book)
    repository.processedMetadata.first { book in it }
    val sections = repository.loadStaticData(book)?.fullText?.sections.orEmpty()
    val total = sections.sumOf { it.text.length }
    val highlights = viewModel.dataLayer.statsStore.getBookmarks(book.idString()).mapIndexed { index, bookmark ->
        // The bookmark's end index is inclusive.
        val text = sections[bookmark.sectionIndex].text.substring(bookmark.startIndex, bookmark.endIndex + 1)
        // Counts the characters before the highlight across the whole book: all earlier sections'
        // lengths plus the start index in its own section.
        val before = sections.take(bookmark.sectionIndex).sumOf { it.text.length } + bookmark.startIndex
        // The product is taken in Long, so a large text does not overflow before the division, and
        // the percent rounds down: 250 characters before it in a 1000-character book gives 25; an
        // empty text gives 0.
        val percent = if (total == 0) 0 else (before * 100L / total).toInt()
        // index is the bookmark's place in getBookmarks' order, and it is kept even though the
        // list is then sorted by section and start index.
        HighlightState(text, percent, index, bookmark)
    }.sortedWith(compareBy({ it.bookmark.sectionIndex }, { it.bookmark.startIndex }))
    viewModel._highlightsState.value = HighlightsState(highlights)
}
