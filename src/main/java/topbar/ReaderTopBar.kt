// The reader's top bar (topbar.ReaderTopBarKt.TopBar), found nowhere: written from its caller,
// app/audiobook/ui/ToolbarContent kind 2 (the player's main sheet's header).
@file:JvmName("ReaderTopBarKt")

package topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.navigation.AppNavigator
import bookmodels.BookId
import coil3.compose.AsyncImage

/**
 * The book's cover (its LibriVox cover URL), title and author in a row; [color] is the text's
 * colour (0: the theme's). A tap on the bar is the caller's (its box's pointer input).
 */
@Composable
fun TopBar(modifier: Modifier, enabled: Boolean, bookId: BookId, title: String, author: String, color: Long = 0L, coverUrl: String, navigator: AppNavigator) {
    // 0L maps to Color.Unspecified, so each Text falls back to its style's colour; any other value
    // is taken as Compose's packed colour bits. Transparent black also packs to 0, so it cannot be
    // asked for here.
    val textColor = if (color == 0L) Color.Unspecified else Color(color.toULong())
    // The cover and the texts sit 12 dp apart and are centred vertically against each other.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // An empty coverUrl leaves the image out, so the texts start at the row's edge. Otherwise
        // Coil loads the URL into a 48 dp square, using the title as its accessibility
        // description.
        if (coverUrl.isNotEmpty()) AsyncImage(coverUrl, title, Modifier.size(48.dp))
        Column {
            // Each text is held to one line with an ellipsis, so a long title or author name is
            // cut rather than wrapped, and the bar never grows taller.
            Text(title, color = textColor, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(author, color = textColor, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
