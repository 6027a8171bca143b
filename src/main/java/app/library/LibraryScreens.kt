/*
 * Builds the library screen's empty states and its top bar with Compose Material 3. tabContent
 * picks an illustration and an optional subtitle for the selected BookStatus and passes them to
 * emptyState. In every case, the button in emptyState calls navigateToHome on the given
 * AppNavigator. emptyState stacks a recolored illustration, the subtitle, an action text and a
 * button in a centered column. topBar stands apart and shows only a titled app bar.
 */
package app.library

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bookdetail.BookStatus
import app.bookdetail.BookViewModel
import app.navigation.AppNavigator
import app.provider.LibraryDrawables
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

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
*/

@Composable
fun tabContent(modifier: Modifier = Modifier, selectedTab: BookStatus, navController: AppNavigator, isSelected: Boolean) {
    // Each of the five listed statuses gets its own drawable. Only FINISHED and DOWNLOADED
    // override the subtitle, so the other three show the default "No books here yet.". Every
    // branch keeps the default action label.
    when (selectedTab) {
        BookStatus.NOT_STARTED -> emptyState(
            illustration = LibraryDrawables.emptyNotStarted,
            onClick = { navController.navigateToHome() }
        )

        BookStatus.IN_PROGRESS -> emptyState(
            illustration = LibraryDrawables.emptyInProgress,
            onClick = { navController.navigateToHome() }
        )

        BookStatus.FINISHED -> emptyState(
            subtitle = "No books read yet.",
            illustration = LibraryDrawables.emptyFinished,
            onClick = { navController.navigateToHome() }
        )

        BookStatus.ALL -> emptyState(
            illustration = LibraryDrawables.emptyAll,
            onClick = { navController.navigateToHome() }
        )

        BookStatus.DOWNLOADED -> emptyState(
            subtitle = "Downloaded books will appear here and can be read offline.",
            illustration = LibraryDrawables.emptyDownloaded,
            onClick = { navController.navigateToHome() }
        )
    }
}

/**
 * The opt-in is needed because the height-based button sizing helpers used below belong to the
 * expressive Material 3 API.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun emptyState(
    modifier: Modifier = Modifier,
    subtitle: String = "No books here yet.",
    illustration: DrawableResource,
    actionLabel: String = "Check out the homepage to add books.",
    onClick: () -> Unit,
) {
    // The outer Box spans the width and centers its child. The column is capped at 400dp before it
    // fills, so on a 1000dp screen the column is 400dp wide and centered. On a 360dp screen it
    // takes all 360dp and leaves 320dp for content after the 20dp side padding.
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(
            Modifier.widthIn(max = 400.dp).fillMaxWidth().padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(40.dp))
            // The fixed 220dp height reserves the same vertical space for every illustration, so
            // the text and button below start at the same place on each tab.
            Box(Modifier.height(220.dp)) {
                val painter = painterResource(illustration)
                val primary = MaterialTheme.colorScheme.primary
                val red = primary.red
                val green = primary.green
                val blue = primary.blue
                // Recolors the illustration: its red channel maps to the primary color, its blue channel to the inverse
                val colorMatrix = remember(red, green, blue) {
                    ColorMatrix(
                        floatArrayOf(
                            red, 0f, 1f - red, 0f, 0f,
                            green, 0f, 1f - green, 0f, 0f,
                            blue, 0f, 1f - blue, 0f, 0f,
                            0f, 0f, 0f, 1f, 0f,
                        )
                    )
                }
                // Remembered on the matrix, so a new filter object is created only when the matrix
                // itself changes.
                val colorFilter = remember(colorMatrix) { ColorFilter.colorMatrix(colorMatrix) }
                Image(painter, contentDescription = "Empty section.", colorFilter = colorFilter)
            }
            Text(
                subtitle,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(Modifier.height(8.dp))
            Text(
                actionLabel,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(20.dp))
            // One height value drives the minimum button height, its content padding and its label
            // style, so these three stay consistent with each other.
            val buttonHeight = ButtonDefaults.MediumContainerHeight
            Button(
                onClick = onClick,
                modifier = Modifier.heightIn(min = buttonHeight),
                contentPadding = ButtonDefaults.contentPaddingFor(buttonHeight),
            ) {
                Text("Go to homepage", style = ButtonDefaults.textStyleFor(buttonHeight))
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun topBar(modifier: Modifier = Modifier) {
    // The empty lambdas leave the subtitle, navigation icon and action slots blank. The container
    // color replaces the default with surfaceContainerHigh.
    TopAppBar(
        title = { Text("Library") },
        subtitle = {},
        modifier = modifier,
        navigationIcon = {},
        actions = {},
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    )
}
