/*
 * A content lambda for the write-review sheet whose fields arrive as Any? and are cast back to
 * their real types only when kind 0 runs. It lays out a padded column: the top section with close
 * and post, a star bar, a single-line name field and a four-line review field. Every field reads
 * and writes the MutableStates passed in, so the form's values live outside this class and survive
 * its re-creation. The post and rating handlers are remembered per view model.
 */
package app.review

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reviews.ui.starRatingBar

/**
 * The write-review sheet's content (ScreenStyles.writeReviewScreen builds kind 0 with the form's
 * states, the view model and the close action): the top section (close asks with the discard
 * dialog; post, once a star is picked, saves the name and the review through DisplayNameUpdater
 * and closes), the stars (a pick goes through CallbackDispatcher kind 1), the display name and the
 * review's text, their words ScreenStyles' first to third contents (the first commit's
 * app.account.compose.ContentLambda kinds 15 to 17: the name's label and placeholder, the review's placeholder).
 */
class ReviewSheetContent(
    @JvmField val reviewText: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val closeSheet: Any?,
    @JvmField val showDiscardDialog: Any?,
    @JvmField val displayName: Any?,
    @JvmField val rating: Any?,
    @JvmField val uiState: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Kinds other than 0 compose nothing and return Unit.
        when (kind) {
            0 -> {
                val viewModel = viewModel as WriteReviewViewModel
                // Only the outer types are checked by these casts; the generic types of the states
                // are not, so a wrongly typed state fails later, where its value is used.
                val reviewText = reviewText as MutableState<String>
                val displayName = displayName as MutableState<String>
                val rating = rating as MutableState<Double>
                val showDiscardDialog = showDiscardDialog as MutableState<Boolean>
                val closeSheet = closeSheet as () -> Unit
                val body: @Composable () -> Unit = {
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        // Close does not shut the sheet; it only sets showDiscardDialog so the
                        // dialog can ask first.
                        val onClose = remember { { showDiscardDialog.value = true } }
                        // Keyed on the view model alone, so the updater keeps the state objects it
                        // was first given until the view model changes.
                        val onPost = remember(viewModel) { DisplayNameUpdater(rating, viewModel, displayName, reviewText, closeSheet) }
                        // The second argument is true once any rating above 0 is picked, e.g. 0.0
                        // gives false and 1.0 true; the remembered updater is wrapped in a fresh
                        // lambda here.
                        ScreenStyles.sectionContent(viewModel, rating.value > 0.0, onClose, { onPost() }, currentComposer, 0)
                        Spacer(Modifier.height(24.dp))
                        // Remembered per view model, like the post handler.
                        val onRating = remember(viewModel) { CallbackDispatcher(viewModel, rating) }
                        // The bar reports 0 to 10; the form keeps stars.
                        starRatingBar(rating = 32.dp, oneStarWidth = rating.value, changeRating = { onRating(it / 2.0) })
                        Spacer(Modifier.height(24.dp))
                        // Each keystroke writes straight into displayName, the same state handed
                        // to DisplayNameUpdater for posting.
                        OutlinedTextField(displayName.value, { displayName.value = it }, Modifier.fillMaxWidth(),
                            label = { ScreenStyles.firstContent.invoke(currentComposer, 0) },
                            placeholder = { ScreenStyles.secondContent.invoke(currentComposer, 0) }, singleLine = true)
                        Spacer(Modifier.height(12.dp))
                        // minLines = 4 keeps the review box four lines tall even when empty; it
                        // has a placeholder but no label.
                        OutlinedTextField(reviewText.value, { reviewText.value = it }, Modifier.fillMaxWidth(),
                            placeholder = { ScreenStyles.thirdContent.invoke(currentComposer, 0) }, minLines = 4)
                        Spacer(Modifier.height(24.dp))
                    }
                }
                (body as (Composer, Int) -> Unit)(composer as Composer, 0)
            }
        }
        // Returns Unit whatever the kind.
        return Unit
    }
}
