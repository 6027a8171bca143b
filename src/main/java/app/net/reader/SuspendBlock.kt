package app.net.reader

import app.account.Bookmark
import app.dictionary.ui.ReaderState
import app.dictionary.ui.SelectedText
import app.highlights.ReaderViewModelImpl
import app.state.ReaderStateHolder
import app.util.Logger
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * One callable that bundles up to four captured values and dispatches on state, so each state
 * value fixes both the meaning and the cast of first to fourth and of the argument passed to
 * invoke.
 */
class SuspendBlock(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val state: Int) : Function1<Any?, Any?> {

    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(li: Any?): Any? {
        when(state) {
            9 -> {
                val readerState = first as ReaderState
                val vm = second as ReaderViewModelImpl
                val showCopyMenuState = third as ReaderStateHolder
                val closeActionMode = fourth as ((Boolean) -> Unit)
                val st1 = li as SelectedText
                if (readerState.isHighlightMode) {
                    val ds = vm.state
                    if (st1.hasSelection) {
                        val bookId = (ds.value as ReaderState).bookId
                        val chapterIndex = (ds.value as ReaderState).chapterIndex
                        val chapterLines = (ds.value as ReaderState).paragraphs
                        val selectedPage = (ds.value as ReaderState).layout.chapterRanges.getOrNull(chapterIndex)
                        if (selectedPage != null) {
                            val noteStartLine = chapterLines.startOf(selectedPage.first)
                            val range = st1.range
                            // Selection offsets are relative to the chapter, so the chapter's
                            // first line offset is added before mapping to paragraph indexes.
                            val start = chapterLines.indexAt((range shr 32).toInt() + noteStartLine)
                            // The end offset is exclusive, so one is subtracted to reach the last
                            // selected character.
                            val end = chapterLines.indexAt(noteStartLine + (range and 0xffffffffL).toInt() - 1)
                            Logger.log("HIGHLIGHTS"," - ADDING BOOKMARK AT: [$start, ${end+1}).")
                            vm.dependencies.bookmarks.add(vm.session.currentUserId(),
                                Bookmark(bookId, start, end), true
                            )
                        }
                    }
                } else {
                    showCopyMenuState.value = true
                }
                // The action mode is closed in every branch, whether a bookmark was added, nothing
                // was selected, or the copy menu was shown.
                closeActionMode(false)
                return Unit
            }
        }
        return Unit
    }
}
