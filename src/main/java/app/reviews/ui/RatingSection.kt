package app.reviews.ui

// Moved out of ReviewScreensKt.kt, which is in the build: its sign-in notice,
// app.ui.dialog.DialogComposables.showDismissDialog, can't compile (README, issue 14), so this file stays out.

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.AppNavigator
import app.reviews.ReviewsViewModel
import app.ui.dialog.DialogComposables
import bookmodels.BookId

@Composable
fun ratingSection(
    modifier: Modifier = Modifier,
    id: BookId,
    viewModel: ReviewsViewModel,
    navController: AppNavigator
) {
    val uiState = viewModel.uiState.collectAsState()
    // A rating above zero counts as rated and switches the button label to editing.
    val hasRated = uiState.value.ownRating > 0.0
    val isRatingVisible = remember { mutableStateOf(false) }

    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text("Rate this book", style = MaterialTheme.typography.titleLarge)

        Text("Tell the others what you think", color = MaterialTheme.colorScheme.secondary)

        Spacer(modifier = Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            starRatingBar(
                oneStarWidth = uiState.value.ownRating / 2.0,
                changeRating = { newRating ->
                    // Rating is only possible for a logged-in user
                    if (uiState.value.userDisplayName.isEmpty()) {
                        isRatingVisible.value = true
                    } else {
                        navController.navigateToRateBook(id, newRating)
                    }
                },
            )
            Spacer(modifier = Modifier.weight(1f))
            Button(
                onClick = {
                    if (uiState.value.userDisplayName.isEmpty()) {
                        isRatingVisible.value = true
                    } else {
                        // This passes the current rating, which is 0 when the user has not rated
                        // yet.
                        navController.navigateToRateBook(id, uiState.value.ownRating)
                    }
                },
                contentPadding = ButtonDefaults.ButtonWithIconContentPadding,
            ) {
                Text(if (hasRated) "Edit review" else "Write a review")
            }
        }
    }
    // The dialog is placed outside the Column and stays up until its dismiss callback clears the
    // flag.
    if (isRatingVisible.value) {
        DialogComposables.showDismissDialog(
            { isRatingVisible.value = false },
            navController,
            "Log in through the settings menu in order to be able to rate.",
        )
    }
}
