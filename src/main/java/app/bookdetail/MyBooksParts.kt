/*
 * Builds the My books screen's top bar, its empty-state header and its status tab row. The tabs
 * read the view model's state and write the chosen tab back through setState. The header then
 * reads that tab from the state.
 */
package app.bookdetail

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import app.discover.ScreenLambdas
import app.library.tabContent
import app.library.topBar
import app.navigation.AppNavigator

// The My books screen's pieces (MyBooksScreen): the library's top bar and empty states
// (app/library/LibraryScreens.kt) under the names the screen calls them by, and its status tabs.

@Composable
fun MyBooksTopBar() = topBar()

/** Above the selected tab's books: the tab's empty state while it holds none. */
@Composable
fun MyBooksHeader(uiState: MyBooksState, navController: AppNavigator) {
    // Shows only while the selected tab lists no books; once the tab has one, nothing is drawn
    // above the list.
    if (uiState.myBooks.isEmpty()) tabContent(selectedTab = uiState.selectedTab, navController = navController, isSelected = true)
}

/**
 * The status tabs in tab order; a tab's text is the first commit's label, app/discover/ScreenLambdas
 * kinds 12 to 16 in BookStatus order (RowScope bodies, so each runs in a Row); a tab's click selects
 * it in the view model.
 */
@Composable
fun MyBooksTabs(viewModel: BookViewModel) {
    // Collects the whole state, so the tab row recomposes on any state change, not only on a new
    // tab.
    val uiState by viewModel.uiStateReader.collectAsState()
    // The selected index is the enum's ordinal, so the tabs must be laid out in BookStatus order,
    // which the forEach below does.
    PrimaryScrollableTabRow(selectedTabIndex = uiState.selectedTab.ordinal) {
        BookStatus.entries.forEach { status ->
            Tab(selected = status == uiState.selectedTab, onClick = { viewModel.setState(status) }, text = { Row { ScreenLambdas(12 + status.ordinal).invoke(this, currentComposer, 0) } })
        }
    }
}
