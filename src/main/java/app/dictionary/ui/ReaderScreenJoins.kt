package app.dictionary.ui

import app.reader.ReaderViewModel
import bookmodels.NoText

// The reader screen's names (DictionaryScreens, ConstrainedContent) for the reader's state and
// pieces, which this version holds under other names (issue 23).

/** The reader's state (ReaderState) under the screen's name. */
typealias ReaderUiState = ReaderState

/** Whether the reader shows the text or follows the player. */
typealias SpeechState = ListeningState
typealias ReaderMode = ListeningState

/** The pager of the reader's pages (ConstrainedContent), and the effect that measures the page. */
typealias ReaderPageContent = ConstrainedContent
typealias PageMeasureEffect = ReloadCoroutine

val ReaderState.pagination get() = paginationResult
val ReaderState.paragraphs get() = sectionParagraphs
val ReaderState.readingPosition get() = currentCharacterIndex
val ReaderState.speechState get() = readerMode
val ReaderState.mode get() = readerMode
val ReaderState.currentPage get() = currentPageIndex
val ReaderState.font get() = fontResource

/** The screen aligns the text left when this is set, else justifies it (ReaderContent). */
val ReaderState.justify get() = doNotJustify

/** While the reader follows the player, the pages turn with it, not by swiping. */
val ReaderState.isPagingLocked get() = readerMode == ListeningState.LISTENING

/** The first-time help is due (ConstrainedContent records it once per view model: ReaderLoadJob kind 6). */
val ReaderState.isPlaying get() = displayFirstTimeHelp

/** A book opened (its title known) without text sections has no text to show. */
val ReaderState.loadState: Any? get() = if (title.isNotEmpty() && sectionTitles.isEmpty()) NoText else null

/** The reader keeps no highlight colour of its own: the theme's is used (TextHighlighting). */
val ReaderState.highlightColor: Long? get() = null

/** The highlights of the section shown: a highlight's first character in the section, and its text. */
val ReaderState.highlights: Map<Int, String> get() = bookmarks

/** The page measure under the pager's name for it. */
object PageLayout {
    @JvmStatic
    fun measurePages(scope: q0.q_2, viewModel: ReaderViewModel, textStyle: p3.p0_2, reservedHeight: Int, composer: q1.q_2, changed: Int) =
        with(DictionaryScreens) { scope.PageMeasurer(viewModel, textStyle, reservedHeight, composer, changed) }
}

/** The first-time help over the pages: no art for it is in the source, so nothing is drawn. */
object DictionaryComposables {
    @JvmStatic
    fun renderPlaceholder(changed: Int, composer: q1.q_2) {}
}

/** A reader page (NavGraphContent kind 1's name for DictionaryScreens.DictionaryContent). */
@Suppress("UNCHECKED_CAST")
fun DictionaryContent(
    index: Int, viewModel: ReaderViewModel, navController: app.navigation.AppNavigator, textStyle: p3.p0_2,
    smallTextStyle: p3.p0_2, onLookup: Function1<*, Unit>, composer: q1.q_2, changed: Int,
) = DictionaryScreens.DictionaryContent(
    index, viewModel, navController, textStyle, smallTextStyle, onLookup as Function1<String, Unit>, composer, changed
)

/** The reader's commands under the screen's name. */
typealias ViewModelAction = ReaderViewModelAction
