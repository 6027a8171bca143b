/*
 * Splits a reader section's text into screen pages and keeps the reader's page, character and
 * saved progress in step. ReaderStateCoroutine loads the book, restores the saved or bookmarked
 * place, and builds the section's Paragraphs. PaginationTask then measures the joined text at the
 * page width and cuts it into character ranges by line height. PaginationHelper moves between
 * pages and characters through the view model's uiState and writes progress back through the data
 * layer. Saving is skipped until bookContent has been loaded.
 */
package app.reader

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import app.coroutine.FetchDataCallback
import app.fetch.markRequested
import app.flow3.loadStaticData
import bookmodels.BookProgress
import bookmodels.BookProgressWithAdditionalData
import bookmodels.ProgressData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/** The page the screen lays the text out in: its width and height in pixels, the text's style. */
class PaginationParams(
    val pageWidth: Int,
    val pageHeight: Int,
    val textStyle: TextStyle,
    val textMeasurer: TextMeasurer,
)

/** The section's pages: each page's first and last character (inclusive) in the section's text. */
data class PaginationResult(val pageRanges: List<IntRange>)

/**
 * A section's text as paragraphs (its lines, each with its line break), so that an index into
 * the joined parts is an index into the section's original text.
 */
class Paragraphs(val parts: List<String>, val cutAtStart: Boolean, val cutAtEnd: Boolean) {
    /**
     * No parts: an empty section, whose joined text is empty and paginates to no pages.
     */
    constructor() : this(emptyList(), false, false)

    /** An index into the section's text as an index into the joined parts (the parts keep all of it). */
    fun mapOffset(offset: Int): Int = offset

    /** The original index of the section's last character. */
    fun toOriginalIndex(): Int = maxOf(parts.sumOf { it.length } - 1, 0)

    companion object {
        // The lookbehind splits after each newline, so every part keeps its line break and the
        // joined parts equal the text. For example, "a\nb" gives "a\n" and "b". The filter drops
        // the empty part left after a trailing newline.
        fun of(text: String): Paragraphs = Paragraphs(text.split(Regex("(?<=\n)")).filter { it.isNotEmpty() }, false, false)
    }
}

/** Lays the section's text out at the page's width and cuts it into pages of the page's height. */
class PaginationTask(private val vm: ReaderViewModel, private val params: PaginationParams) {
    fun run(): PaginationResult {
        // The text comes from uiState's current paragraphs, so buildSectionParagraphs must have
        // run for this section first.
        val text = vm.uiState.value.sectionParagraphs.parts.joinToString("")
        // An empty section yields no page ranges at all, not a single empty page.
        if (text.isEmpty()) return PaginationResult(emptyList())
        // Only the width is bounded, so the layout holds every line and the height check below
        // does all the cutting.
        val layout = params.textMeasurer.measure(text, params.textStyle, constraints = Constraints(maxWidth = params.pageWidth))
        val pages = ArrayList<IntRange>()
        var pageStart = 0
        // pageTop is the y of the current page's first line; each line's bottom is measured from
        // it.
        var pageTop = 0f
        var pageFirstLine = 0
        for (line in 0 until layout.lineCount) {
            // A line that would reach below the page starts the next one; a page holds one line at least.
            if (line > pageFirstLine && layout.getLineBottom(line) - pageTop > params.pageHeight) {
                val start = layout.getLineStart(line)
                pages += pageStart until start
                pageStart = start
                pageTop = layout.getLineTop(line)
                pageFirstLine = line
            }
        }
        // The last page always runs to the end of the text, so the ranges cover every character,
        // with no gaps and no overlaps.
        pages += pageStart until text.length
        return PaginationResult(pages)
    }
}

/** The reader's pages: pagination, the page shown and the reading progress saved with it. */
object PaginationHelper {
    val mutex = Mutex()

    /** Whether the last page of the section is shown (paging on leaves the section). */
    fun isLastSection(vm: ReaderViewModel): Boolean {
        val state = vm.uiState.value
        // With no pages, lastIndex is -1, so any page index counts as the last page.
        return state.currentPageIndex >= state.paginationResult.pageRanges.lastIndex
    }

    suspend fun navigateToPage(vm: ReaderViewModel, pageIndex: Int) {
        // pageIndex must be a valid index; an index out of range throws before any state changes.
        val range = vm.uiState.value.paginationResult.pageRanges[pageIndex]
        // The character index moves to the page's first character, so the saved progress points at
        // the start of the page.
        vm.uiState.update { it.copy(currentPageIndex = pageIndex, currentCharacterIndex = range.first) }
        saveProgress(vm)
    }

    /** The paragraphs of the current section of the book's text. */
    fun buildSectionParagraphs(vm: ReaderViewModel) {
        // Does nothing until bookContent, with its full text, has been loaded.
        val sections = vm.bookContent?.fullText?.sections ?: return
        // currentSectionIndex must lie within the sections, or the lookup throws.
        val section = sections[vm.uiState.value.currentSectionIndex]
        vm.uiState.update { it.copy(sectionParagraphs = Paragraphs.of(section.text)) }
    }

    suspend fun navigateToCharacter(vm: ReaderViewModel, characterIndex: Int, saveProgress: Boolean) {
        // Only the character changes here; updatePageIndex is what recomputes the page.
        vm.uiState.update { it.copy(currentCharacterIndex = characterIndex) }
        if (saveProgress) saveProgress(vm)
    }

    /**
     * Suspends in the caller's coroutine until PaginationCoroutine's paginate returns; paginate
     * below launches it instead.
     */
    suspend fun startPagination(vm: ReaderViewModel, params: PaginationParams) = PaginationCoroutine(vm, params).paginate()

    /** Paginates the section for the page that the screen measured (PageMeasureEffect). */
    @JvmStatic
    fun paginate(vm: ReaderViewModel, params: PaginationParams) {
        // Launched in viewModelScope without waiting, so callers get no pages back, and the work
        // is cancelled when the view model is cleared.
        vm.viewModelScope.launch { startPagination(vm, params) }
    }

    /** Shows the page that holds the current character (the last page when it is past the end). */
    suspend fun updatePageIndex(vm: ReaderViewModel, saveProgress: Boolean) {
        val state = vm.uiState.value
        val ranges = state.paginationResult.pageRanges
        // The ranges are contiguous and do not overlap, so at most one page holds the character.
        val index = ranges.indexOfFirst { state.currentCharacterIndex in it }
        // Example: with three pages and a character past the end, page 2 is shown; with no pages
        // at all, page 0.
        val page = if (index >= 0) index else maxOf(ranges.lastIndex, 0)
        vm.uiState.update { it.copy(currentPageIndex = page) }
        if (saveProgress) saveProgress(vm)
    }

    /** Saves the section and character shown, with the share of the book's text read before it. */
    suspend fun saveProgress(vm: ReaderViewModel) {
        val state = vm.uiState.value
        val sections = vm.bookContent?.fullText?.sections ?: return
        // Progress counts characters, not time; the book's whole text length is the total.
        val total = sections.sumOf { it.text.length }
        // Example: with sections of 1000 and 500 characters and the reader at character 250 of
        // section 1, before is 1250 and total is 1500, which gives 83 percent.
        val before = sections.take(state.currentSectionIndex).sumOf { it.text.length } + state.currentCharacterIndex
        // Multiplying as a Long keeps large books from overflowing Int before the division; an
        // empty book counts as 0 percent.
        val percent = if (total == 0) 0 else (before * 100L / total).toInt()
        vm.uiState.update { it.copy(bookProgressInPercent = percent) }
        // The reader's page keeps the listening position saved for the book within its section; in
        // another section (SectionNavigator's move) listening starts at that section's start.
        val saved = withContext(Dispatchers.IO, FetchDataCallback(vm.dataLayer.progressCoordinator, vm.bookSource, null, 0))
        val position = if (saved.sectionIndex == state.currentSectionIndex) saved.positionInMilliseconds else 0L
        // The listening time is kept only within the same section; the character index is always
        // the reader's own.
        val progress = BookProgress(state.currentSectionIndex, position, state.currentCharacterIndex)
        // ProgressData carries the percent computed above, with 0 as its second value.
        vm.dataLayer.saveProgressThrottled(vm.bookSource, BookProgressWithAdditionalData(progress, ProgressData(percent, 0L)))
    }
}

/**
 * Opens the book in the reader: its text from the static-data repository (the content bucket's
 * book file), the saved section and character (or the route's bookmark's), the font settings and the section's paragraphs;
 * the pages follow once the screen has given the page size (PaginationParams).
 */
class ReaderStateCoroutine(private val vm: ReaderViewModel) {
    suspend fun run() {
        val repository = vm.dataLayer.staticDataRepository
        val book = vm.bookSource
        // Marks the book requested before the wait below, which suspends until processedMetadata
        // contains the book; until it does, run goes no further.
        repository.markRequested(book)
        repository.processedMetadata.first { book in it }
        // A null load ends the run with the state unchanged and bookContent still null.
        val data = repository.loadStaticData(book) ?: return
        vm.bookContent = data
        val sections = data.fullText?.sections.orEmpty()
        val saved = withContext(Dispatchers.IO, FetchDataCallback(vm.dataLayer.progressCoordinator, book, null, 0))
        val details = data.processedMetadata.metadata
        // A bookmark's section and character take precedence over the saved ones, and a missing
        // saved character index starts the section at 0.
        vm.uiState.update {
            it.copy(
                title = details.title,
                author = details.author,
                sectionTitles = sections.map { section -> section.name },
                currentSectionIndex = vm.fromBookmark?.first ?: saved.sectionIndex,
                currentCharacterIndex = vm.fromBookmark?.second ?: saved.characterIndex ?: 0,
            )
        }
        ReaderCommands(vm).applyFontSettings()
        // The paragraphs must exist before pagination, which reads them from uiState.
        PaginationHelper.buildSectionParagraphs(vm)
        // Pagination runs here only if the screen has already measured a page; otherwise the pages
        // wait for a later paginate call that brings measured params.
        vm.paginationParams?.let { PaginationHelper.startPagination(vm, it) }
    }
}
