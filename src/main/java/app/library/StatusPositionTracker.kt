/*
 * Records where each status tab sits on screen in a snapshot map shared with the screen's
 * composables. Each tracker is bound to one tab by its index and overwrites that tab's entry every
 * time it is called with new layout coordinates.
 */
package app.library

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import app.bookdetail.BookStatus

class StatusPositionTracker(
    private val statusMap: SnapshotStateMap<BookStatus, StatusPosition>,
    private val index: Int,
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(coordinates: LayoutCoordinates) {
        // Indices 0 to 3 name their own statuses; any other value, negatives included, falls
        // through to DOWNLOADED.
        val bookStatus = when (index) {
            0 -> BookStatus.NOT_STARTED
            1 -> BookStatus.IN_PROGRESS
            2 -> BookStatus.FINISHED
            3 -> BookStatus.ALL
            else -> BookStatus.DOWNLOADED
        }
        // Root-relative coordinates let the positions of different tabs be compared directly.
        val pos = coordinates.positionInRoot()
        // Records the horizontal start and the width of the tab
        statusMap[bookStatus] = StatusPosition(pos.x, coordinates.size.width.toFloat())
    }
}
