package app.library

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import app.bookdetail.BookStatus
import app.bookdetail.BookViewModel
import app.ui.RenderBridge

@Composable
fun screen(viewModel: BookViewModel) {
    // Collected as State so each new value from the view model recomposes the screen.
    val uiState = viewModel.uiState.collectAsState()
    val scrollState = rememberScrollState()
    // Position of each status tab, keyed by its status
    val tabPositions = remember { SnapshotStateMap<BookStatus, StatusPosition>() }
    // Takes the full width so the bridge lays out against the screen's whole horizontal space.
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        RenderBridge(uiState, tabPositions, scrollState, viewModel)
    }
}
