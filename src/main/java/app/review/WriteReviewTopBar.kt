/*
 * A Compose row with a close icon button at the start and a post button pushed to the end.
 */
package app.review

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The write-review form's top bar, as the form calls it: close, and post, which needs a rating.
 * The bar's words are not in the source; "Post" is the post action's name.
 */
@Composable
fun WriteReviewTopBar(viewModel: WriteReviewViewModel, hasRating: Boolean, onClose: () -> Unit, onPost: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
        // The weighted spacer takes all free width, which moves Post to the end of the row.
        Spacer(Modifier.weight(1f))
        // Disabled until hasRating is true, so a review cannot be posted without stars.
        Button(onClick = onPost, enabled = hasRating) { Text("Post") }
    }
}
