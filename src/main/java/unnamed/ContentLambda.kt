/*
 * Gives ScreenLambda a second name and defines TextLambda, which composes one captured title as
 * padded text.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The highlights screen's fixed composable lambdas (app/compose/HighlightsScreenKt's lambda1 to
 * lambda5, `ContentLambda(10..14, byte)`) are the first commit's ScreenLambda kinds 10-14: the
 * bookmark icon, "Open bookmark", "Delete bookmark", the top bar's title "Highlights", and none.
 */
typealias ContentLambda = ScreenLambda

/** A section header's title (app/compose/HighlightsScreenKt's SectionHeader, kind 1; exists nowhere). */
class TextLambda(private val title: String, private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * composer must be a Compose Composer, or the cast throws.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The title sits inside 16 dp of side padding and 8 dp above and below, in the surrounding
        // text style.
        val body: @Composable () -> Unit = { Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        // Always returns Unit, to fit the (Any?, Any?) -> Any? shape.
        return Unit
    }
}
