package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.components.SectionTitle
*/
import creator.CreatorState
import cymeria.models.CreatorType
import app.creator.ui.CreatorHeader
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.generated.resources.Res
import app.generated.resources.enhanced_audio
import app.player.AudioPlaybackState
*/
import app.player.PlayerScreenState
import app.ui.AppDimens
import app.ui.screenPadding
import org.jetbrains.compose.resources.painterResource

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
/**
 * Returns the row content for the enhanced audio toggle. The label is shown only when isIconOnly
 * is false.
 */
internal fun enhancedAudioToggleContent(
    playerState: MutableState<PlayerScreenState>
): @Composable RowScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(Res.drawable.enhanced_audio),
            contentDescription = "Switch enhanced audio"
        )
        // In icon-only mode the icon is shown alone and its contentDescription supplies the
        // accessible text.
        if (!playerState.value.isIconOnly) {
            Spacer(Modifier.width(8.dp))
            Text(playerState.value.enhancedAudioLabel)
        }
    }
}

internal fun sectionTitleItem(
    title: MutableState<String>
): @Composable LazyItemScope.() -> Unit = {
    SectionTitle(title.value)
}

internal fun playbackErrorCardContent(
    playbackState: MutableState<AudioPlaybackState>
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Failed to play audio: ${playbackState.value.errorMessage}.",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

*/

/**
 * Builds the creator header. The byline row and its spacing appear only when the creator has
 * books.
 */
internal fun creatorHeaderContent(
    creatorState: MutableState<CreatorState>
): @Composable (Modifier) -> Unit = {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(40.dp))
        // This when has no else branch, so every CreatorType needs a label here. Adding a type
        // makes this fail to compile until it is handled.
        val roleLabel = when (creatorState.value.type) {
            CreatorType.AUTHOR -> "Author"
            CreatorType.NARRATOR -> "Narrator"
            CreatorType.DESIGNER -> "Designer"
        }
        CreatorHeader(
            creatorState.value.imageUrl,
            creatorState.value.name,
            roleLabel,
            creatorState.value.bio,
            creatorState.value.links
        )
        if (creatorState.value.books.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.screenPadding)
            ) {
                val name = creatorState.value.name
                Spacer(Modifier.height(20.dp))
                // This follows the same rule as roleLabel above: every CreatorType needs its own
                // byline.
                val byline = when (creatorState.value.type) {
                    CreatorType.AUTHOR -> "Written by $name"
                    CreatorType.NARRATOR -> "Narrated by $name"
                    CreatorType.DESIGNER -> "Designed by $name"
                }
                Text(
                    text = byline,
                    color = MaterialTheme.colorScheme.onBackground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
