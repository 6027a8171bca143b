package unnamed

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.provider.AppResources
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * The highlights screen's fixed composable lambdas (app/compose/HighlightsScreenKt's lambda1 to
 * lambda5; exist nowhere, written from their callers): kind 10 the card's delete icon, 11 its open
 * icon, 12 the line between the card's text and its buttons, 13 the top bar's title, 14 its
 * subtitle (none). The byte only tells this constructor apart.
 */
class ContentLambda(private val kind: Int, marker: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            when (kind) {
                10 -> Icon(painterResource(AppResources.outlinedDelete.value as DrawableResource), "Delete bookmark")
                11 -> Icon(painterResource(AppResources.outlinedOpenInNew.value as DrawableResource), "Open bookmark")
                12 -> HorizontalDivider(Modifier.padding(vertical = 8.dp))
                13 -> Text("Highlights")
                else -> {}
            }
        }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** A section header's title (app/compose/HighlightsScreenKt's SectionHeader, kind 1; exists nowhere). */
class TextLambda(private val title: String, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = { Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
