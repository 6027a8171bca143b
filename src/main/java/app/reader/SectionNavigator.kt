/*
 * Moves the reader to another section. Audio sources hand the jump to the playback controller.
 * Other sources pause playback, switch the section index, rebuild its paragraphs, place the
 * character position at the section's start or end, then re-paginate with the previous params.
 */
package app.reader

import app.billing.reflect.PerfLog
import bookmodels.BookIdLibrivoxId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class SectionNavigator(
    private val vm: ReaderViewModel,
    private val targetIdx: Int,
    private val samePageEnd: Boolean,
) {
    suspend fun navigate() {
        when (vm.bookSource) {
            // Audio books move the player to the section instead of paginating text.
            is BookIdLibrivoxId -> {
                vm.dataLayer.playbackController.loadSection(targetIdx, 0L)
                withContext(Dispatchers.Main) {
                    vm.dataLayer.playbackController.loadRemainingSections()
                }
                return
            }
            else -> vm.dataLayer.playbackController.pause()
        }
        PerfLog.log(vm, "Going to section: $targetIdx")
        val cs = vm.uiState
        vm.isInitialized = false
        val oldContent = vm.bookContent
        // Without loaded full text nothing changes beyond clearing the initialised flag.
        if (oldContent?.fullText != null) {
            cs.update { it.copy(currentSectionIndex = targetIdx) }
            PaginationHelper.buildSectionParagraphs(vm)
            // Returns before paginating if no earlier pass has stored params.
            val params = vm.paginationParams ?: return
            if (samePageEnd) {
                PerfLog.log(vm, "update character index from go to section (last page)")
                // Backward turns place the position at the index that toOriginalIndex gives for
                // the new paragraphs, while forward turns start at character 0.
                PaginationHelper.navigateToCharacter(vm, cs.value.sectionParagraphs.toOriginalIndex(), true)
            } else {
                PerfLog.log(vm, "update character index from go to section (first page)")
                PaginationHelper.navigateToCharacter(vm, 0, true)
            }
            PerfLog.log(vm, "Recompute pagination")
            PaginationHelper.startPagination(vm, params)
        }
    }
}
