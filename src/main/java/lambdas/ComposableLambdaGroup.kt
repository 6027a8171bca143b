package lambdas

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The write-review sheet's fixed texts (app/review/ScreenStyles builds kinds 15 to 19 once): kind 18
 * is the discard dialog's title and kind 19 its text. Kinds 15 to 17 are held for screens that are
 * not in the source; they show nothing. The words are not in the source.
 */
class ComposableLambdaGroup(@JvmField val kind: Int, @JvmField val flag: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val text = when (kind) {
            18 -> "Discard review?"
            19 -> "Your rating and review will not be posted."
            else -> return Unit
        }
        val body: @Composable () -> Unit = { Text(text) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
