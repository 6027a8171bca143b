/*
 * Builds the Compose pieces of the player UI from the view model's screen state. Composables that
 * take a ReaderViewModel collect its uiStateFlow as State, so each new PlayerScreenState
 * recomposes them, while the others get their values and callbacks as parameters. ErrorView shows
 * the progress bar only while the player is open and nests it in SelectionDetector with the
 * current book id. The bar opens the full player for that book when clicked, and the dialogs and
 * buttons take their colors from the current Material 3 theme.
 */
@file:JvmName("PlayerScreenKt")
package app.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.welnorio.R
import app.navigation.AppNavigator
import app.selection.SelectionDetector

// Round filled icon button used for the player controls.
@Composable
fun ControlButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String?,
    onClick: () -> Unit
) {
    // Container and content colors come from primaryContainer and onPrimaryContainer of the
    // current theme, so the button follows whichever color scheme is active.
    FilledIconButton(
        onClick = onClick,
        modifier = modifier.size(40.dp),
        shape = CircleShape,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        )
    ) {
        // contentDescription may be null, which leaves the icon with no spoken label for
        // accessibility services.
        Icon(painter = painter, contentDescription = contentDescription)
    }
}

/**
 * Shows the loaded book's progress as a raised, full-width rounded bar, and tapping it navigates
 * to the player for that book.
 */
@Composable
fun ProgressButton(
    viewModel: ReaderViewModel,
    navController: AppNavigator
) {
    // The State holder is kept apart from the delegated value because the holder itself is handed
    // on below, while this composable reads its current snapshot through uiState.
    val uiStateHolder = viewModel.uiStateFlow.collectAsState()
    val uiState by uiStateHolder
    // Nothing is shown until a book is loaded into the player.
    val bookId = uiState.bookId ?: return

    // Maps the whole-number percent to the 0..1 range a progress bar expects and clamps values
    // outside it, so 42 gives 0.42, 150 gives 1.0 and -5 gives 0.0.
    val normalizedProgress = (uiState.progressInPercent / 100f).coerceIn(0f, 1f)
    val colorScheme = MaterialTheme.colorScheme
    // The same 3.dp drives both the tinted container color and tonalElevation, so the surface tint
    // matches its elevation.
    val elevation = 3.dp
    val containerColor = colorScheme.surfaceColorAtElevation(elevation)

    // The click uses the non-null bookId captured after the early return, so navigation always
    // gets an id.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clickable { navController.navigateToPlayer(bookId) },
        shape = MaterialTheme.shapes.extraLarge,
        color = containerColor,
        tonalElevation = elevation,
        shadowElevation = 8.dp
    ) {
        // The first commit's content of the bar: cover and titles, Pause or Play, the progress.
        (ControlsLambda(normalizedProgress, colorScheme, bookId, navController, uiStateHolder, viewModel) as (Composer, Int) -> Unit)(currentComposer, 0)
    }
}

@Composable
fun LoadingIndicator(viewModel: ReaderViewModel) {
    val uiState by viewModel.uiStateFlow.collectAsState()

    // Only an error is shown: while playerError is set, a popup at the top center shows
    // playerErrorCode, and dismissing it calls dismissLoadingIndicator on the view model.
    if (uiState.playerError) {
        Popup(
            alignment = Alignment.TopCenter,
            onDismissRequest = { viewModel.dismissLoadingIndicator() }
        ) {
            Text(text = uiState.playerErrorCode)
        }
    }
}

@Composable
fun ErrorView(viewModel: ReaderViewModel, navController: AppNavigator, modifier: Modifier = Modifier) {
    val uiState by viewModel.uiStateFlow.collectAsState()

    // Passes the current bookId, which is null until a book is loaded, to SelectionDetector
    // together with the data layer.
    SelectionDetector(viewModel.dataLayer, uiState.bookId) {
        // The bar is added only while isPlayerOpen is true, and ProgressButton still emits nothing
        // when bookId is null.
        if (uiState.isPlayerOpen) {
            ProgressButton(viewModel, navController)
        }
    }
}

@Composable
fun ProgressIndicator(
    modifier: Modifier,
    progress: Float,
    enabled: Boolean
) {
    // Clamps the given fraction so that values outside 0..1 show as an empty or a full bar; for
    // example, 1.3 draws a full bar.
    val normalizedProgress = progress.coerceIn(0f, 1f)
    val colorScheme = MaterialTheme.colorScheme

    // The track is the primary color at 30% alpha, so the unfilled part looks like a faded version
    // of the filled part, and heightIn keeps the bar at least 4.dp tall.
    LinearProgressIndicator(
        progress = { normalizedProgress },
        modifier = modifier.heightIn(min = 4.dp),
        color = colorScheme.primary,
        trackColor = colorScheme.primary.copy(alpha = 0.3f)
    )
}

@Composable
fun ConfirmDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    val buttonHeight = ButtonDefaults.MinHeight
    // Tapping outside the dialog or pressing back calls onDismiss, the same as Cancel, and both
    // buttons keep at least ButtonDefaults.MinHeight as their touch height.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = onConfirm, modifier = Modifier.heightIn(min = buttonHeight)) {
                // The OK and Cancel labels are platform strings from android.R, so the system
                // localizes them.
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, modifier = Modifier.heightIn(min = buttonHeight)) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        icon = { Icon(imageVector = Icons.Outlined.Info, contentDescription = null) },
        title = { Text(stringResource(R.string.confirm_dialog_title)) },
        text = { Text(stringResource(R.string.confirm_dialog_text)) }
    )
}

@Composable
fun CloseButton() {
    // The dialog uses the default container color at 80% alpha, so content behind it shows through
    // slightly.
    val containerColor = AlertDialogDefaults.containerColor.copy(alpha = 0.8f)
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = {}) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = {}) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        icon = { Icon(imageVector = Icons.Outlined.Info, contentDescription = null) },
        title = { Text(stringResource(R.string.player_dialog_title)) },
        containerColor = containerColor
    )
}
