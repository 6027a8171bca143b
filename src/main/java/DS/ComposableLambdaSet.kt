/*
 * Supplies a button's text by kind, composed on the caller's composer; kinds other than 9 and 10
 * emit nothing.
 */
package DS

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The write-review sheet's fixed button contents (app/review/ScreenStyles builds kinds 6 to 10 once):
 * kind 9 is the section's leading text button (it closes the form), kind 10 its trailing button
 * (post). Kinds 6 to 8 are held by ScreenStyles for screens that are not in the source; they show
 * nothing. The words are not in the source: the buttons' names.
 */
class ComposableLambdaSet(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val label = when (kind) {
            9 -> "Cancel"
            10 -> "Post"
            else -> return Unit
        }
        // Cast to (Composer, Int) -> Unit, the composable lambda can be called straight away with
        // the given composer and changed flags 0, so the Text joins the caller's composition;
        // scope and changed are never read.
        val body: @Composable () -> Unit = { Text(label) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
