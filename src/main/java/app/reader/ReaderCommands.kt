/*
 * Holds the reader's user actions, each reading or updating the view model's UI state. Page turns
 * stay within the current section's page ranges and cross into the neighbouring section at either
 * end, launching SectionNavigator in the view model scope. The other commands load font
 * preferences, toggle bookmarks for text books and drive the player through the navigation
 * controller.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import app.account.PlayerState
import app.billing.reflect.PerfLog
import app.bookmodels.BookIdTextId
import app.coroutines.LoadBlock
import app.dictionary.ui.ListeningState
import app.util.BarcodeWriter
import app.logging.AppLog
import app.settings.IntPrefKey
import app.settings.PrefKey
import app.settings.toPreferenceKey
import app.timing.StartupTrace
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ReaderCommands(private val vm: ReaderViewModel) {

    suspend fun nextPage() {
        val cs = vm.uiState
        if (vm.isPlayingMode()) return
        // When isLastSection holds, the turn goes to the start of the next section (samePageEnd
        // false); at the final section it does nothing.
        if (PaginationHelper.isLastSection(vm)) {
            val nextIdx = cs.value.currentSectionIndex + 1
            val sections = vm.bookContent?.fullText?.sections ?: return
            if (nextIdx < sections.size) {
                vm.viewModelScope.launch {
                    SectionNavigator(vm, nextIdx, false).navigate()
                }
            }
        } else {
            val cap = cs.value.paginationResult.pageRanges.lastIndex
            val curr = cs.value.currentPageIndex + 1
            // Clamps to the last page: with 5 ranges (lastIndex 4) and current page 4, curr is 5
            // and the target stays 4.
            val target = if (curr <= cap) curr else cap
            PerfLog.log(vm, "Navigating to next page.")
            PaginationHelper.navigateToPage(vm, target)
        }
    }

    suspend fun previousPage() {
        val cs = vm.uiState
        if (vm.isPlayingMode()) return
        // On page 0 the turn goes back to the previous section and opens it at its end
        // (samePageEnd true); in section 0 nothing happens.
        if (cs.value.currentPageIndex == 0) {
            val prevIdx = cs.value.currentSectionIndex - 1
            if (prevIdx >= 0) {
                vm.viewModelScope.launch {
                    SectionNavigator(vm, prevIdx, true).navigate()
                }
            }
        } else {
            val target = maxOf(cs.value.currentPageIndex - 1, 0)
            PerfLog.log(vm, "Navigating to previous page.")
            PaginationHelper.navigateToPage(vm, target)
        }
    }

    suspend fun startReaderState() {
        vm.viewModelScope.launch { ReaderStateCoroutine(vm).run() }
    }

    suspend fun stopPlayerEffect() {
        vm.navController.stop()
    }

    suspend fun applyFontSettings() {
        val prefs = vm.dataLayer.preferences
        // First-time help stays on until HAS_SEEN_FIRST_TIME_HELP is set.
        val isFirstSetup = !prefs.getSetting(LoadBlock.HAS_SEEN_FIRST_TIME_HELP, false)
        val store = prefs.localStore
        val fontTypeName = store.prefs.getString(PrefKey.FONT_TYPE.toPreferenceKey(), "MERRIWEATHER") ?: "MERRIWEATHER"
        val font = BarcodeWriter.fontFromName(fontTypeName).font
        val fontSize = prefs.getIntSetting(IntPrefKey.FONT_SIZE, 18)
        // Line height is the font size times 1.75, rounded: the default 18 gives 31.5, which
        // rounds to 32.
        val lineHeight = kotlin.math.round(fontSize * 1.75).toInt()
        val doNotJustify = prefs.getSetting(LoadBlock.DO_NOT_JUSTIFY, false)
        vm.uiState.update {
            it.copy(
                fontResource = font,
                fontSize = fontSize,
                lineHeight = lineHeight,
                doNotJustify = doNotJustify,
                displayFirstTimeHelp = isFirstSetup,
                fontType = fontTypeName,
            )
        }
    }

    suspend fun saveBookmark() {
        // Bookmarks are only stored for BookIdTextId sources; other sources are ignored without
        // notice.
        if (vm.bookSource is BookIdTextId) {
            vm.dataLayer.bookmarkStore.saveFor(vm.bookSource)
        }
    }

    suspend fun removeBookmark() {
        if (vm.bookSource is BookIdTextId) {
            vm.dataLayer.bookmarkStore.removeFor(vm.bookSource)
        }
    }

    suspend fun reloadPlayer() {
        val playerVm = vm.navController.playerViewModel
        playerVm.viewModelScope.launch { playerVm.reload() }
    }

    suspend fun closePlayer() {
        vm.navController.playerViewModel.close()
    }

    suspend fun openPlayerLoad() {
        val src = vm.bookSource
        val state = vm.dataLayer.playbackController.state.value
        // Reuses the player when its state is a PlayerState already holding this book, so the book
        // is not reopened; the mode switches to LISTENING either way.
        val alreadyLoaded = state is PlayerState && state.book.bookId == src
        if (!alreadyLoaded) {
            AppLog.log("[ReaderViewModel] Start the player for $src.", StartupTrace.PLAYER)
            vm.navController.openBook(src) { vm.onPlayerStarted() }
        }
        AppLog.log("Reader mode is: LISTENING in ReaderState.", StartupTrace.PLAYER)
        vm.uiState.update { it.copy(readerMode = ListeningState.LISTENING) }
    }
}
