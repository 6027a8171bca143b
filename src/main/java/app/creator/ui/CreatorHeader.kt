// Exists nowhere: the creator page's header that app/ui3/SwitchRowContent's creatorHeaderContent
// calls (picture, name, role, bio, links), written from that call.
package app.creator.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import cymeria.models.CreatorSocialMediaLink

/** The creator's picture (when there is one), name, role, bio (when there is one) and links, centred. */
@Composable
fun CreatorHeader(imageUrl: String?, name: String, role: String, bio: String, links: List<CreatorSocialMediaLink>) {
    // Read during composition, so the link clicks below can open URLs later without looking up a
    // context.
    val uriHandler = LocalUriHandler.current
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no image URL the picture is left out entirely, so the name moves to the top instead
        // of leaving an empty 120 dp gap.
        if (imageUrl != null) AsyncImage(model = imageUrl, contentDescription = name, modifier = Modifier.size(120.dp))
        Text(name, style = MaterialTheme.typography.headlineMedium)
        Text(role, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
        // An empty bio adds no Text, so it takes no slot and no 8 dp of spacing.
        if (bio.isNotEmpty()) Text(bio, style = MaterialTheme.typography.bodyMedium)
        // Each link shows its raw URL in the primary colour, and a tap hands that same URL to the
        // URI handler. An empty list adds nothing under the bio.
        for (link in links) {
            Text(link.url, Modifier.clickable { uriHandler.openUri(link.url) }, color = MaterialTheme.colorScheme.primary)
        }
    }
}
