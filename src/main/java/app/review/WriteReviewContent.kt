/*
 * Renders the write-review bottom sheet as a fixed-height column with a top bar over a scrollable
 * body holding a star bar, a title field, a review text field and an optional delete button. The
 * caller owns every MutableState passed in. This code writes edits straight into those states and
 * reaches the view model only through setRating and updateReviewText, on a star change, on post
 * and on delete. The title is only ever written to the caller's title state; none of the actions
 * here pass it to the view model. The state parameter only decides whether the delete button is
 * shown.
 */
package app.review

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.reviews.ui.starRatingBar

/** Content of the bottom sheet for writing a review. */
@Composable
fun ColumnScope.WriteReviewSheetContent(
    selectedRating: MutableState<Double>,
    viewModel: WriteReviewViewModel,
    onDismiss: () -> Unit,
    sheetVisible: MutableState<Boolean>,
    title: MutableState<String>,
    reviewText: MutableState<String>,
    state: State<WriteReviewState>,
) {
    BoxWithConstraints {
        // The sheet fills the available height minus the status bar
        val statusBarPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

        // height is applied before padding, so the 16dp padding sits inside the computed height:
        // with maxHeight 800dp and a 24dp status bar the column is 776dp tall with 744dp left for
        // content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(maxHeight - statusBarPadding)
                .padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The rating is a Double, and any value above zero counts, so 0.5 already enables
            // whatever WriteReviewTopBar does with hasRating.
            val hasRating = selectedRating.value > 0.0
            // Closing only flips the caller's sheetVisible flag and sends nothing to the view
            // model, so unposted edits stay in the caller's states.
            val onClose = remember { { sheetVisible.value = false } }
            // Posting pushes the current rating and text to the view model before onDismiss, so
            // both writes happen before the caller reacts to the dismissal.
            val onPost = remember(viewModel, onDismiss) {
                {
                    // toInt truncates, so a 3.5 star selection is stored as 3.
                    viewModel.setRating(selectedRating.value.toInt())
                    viewModel.updateReviewText(reviewText.value)
                    onDismiss()
                }
            }
            WriteReviewTopBar(viewModel, hasRating, onClose, onPost)

            // Only this inner column scrolls; the top bar above it stays fixed while the fields
            // scroll under it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(40.dp))

                // Star rating selection
                starRatingBar(
                    size = 32.dp,
                    rating = selectedRating.value,
                    onRatingChanged = remember(viewModel) {
                        { rating: Double ->
                            selectedRating.value = rating
                            // Each star change is stored in the view model immediately, not just
                            // on post, so a rating survives closing the sheet without posting.
                            viewModel.setRating(rating.toInt())
                        }
                    }
                )
                // The title has no supporting text or length limit and is held only in the
                // caller's title state.
                Spacer(modifier = Modifier.height(40.dp))

                // Review title field
                OutlinedTextField(
                    value = title.value,
                    onValueChange = remember { { newTitle: String -> title.value = newTitle } },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = MaterialTheme.typography.bodyMedium,
                    label = { Text("Title") },
                    placeholder = { Text("Give your review a title") },
                    maxLines = 1,
                    shape = RoundedCornerShape(16.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = Color.Transparent,
                        unfocusedBorderColor = Color.Transparent
                    )
                )
                // The review field below grows from 4 to 10 visible lines and then scrolls within
                // itself.
                Spacer(modifier = Modifier.height(12.dp))

                // Write a review text field
                OutlinedTextField(
                    value = reviewText.value,
                    onValueChange = remember { { newText: String -> reviewText.value = newText } },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = MaterialTheme.typography.bodyMedium,
                    placeholder = { Text("Write a review") },
                    supportingText = { Text("${reviewText.value.length}") },
                    maxLines = 10,
                    minLines = 4,
                    shape = RoundedCornerShape(16.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = Color.Transparent,
                        unfocusedBorderColor = Color.Transparent
                    )
                )
                // ownRating starts at -1 in the view model, so the check below hides the button
                // until a stored rating above 0 or a non-empty stored text arrives.
                Spacer(modifier = Modifier.height(24.dp))

                // Only offered when the user already has a review or rating
                if (state.value.ownReviewText.isNotEmpty() || state.value.ownRating > 0) {
                    Button(
                        onClick = remember(viewModel, onDismiss) {
                            {
                                // Deleting writes a rating of 0 and an empty text through the same
                                // paths as posting, which also hides this button on the next state
                                // emission. The caller's selectedRating and reviewText states are
                                // left as they are.
                                viewModel.setRating(0)
                                viewModel.updateReviewText("")
                                onDismiss()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = ButtonDefaults.MinHeight)
                    ) {
                        Text("Delete review")
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
