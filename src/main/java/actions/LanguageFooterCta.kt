package actions

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The dictionary list's language call to action (exists nowhere; written from SectionListContent,
 * kind 2: an unlocked user with no translation language): a button that opens the choice.
 */
class LanguageFooterCta(val kind: Int, val onClick: () -> Unit) : zm.o_2 {
    @Suppress("UNCHECKED_CAST")
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        val body: @Composable () -> Unit = { TextButton(onClick = onClick) { Text("Choose a language for translations") } }
        (body as (q1.q_2, Int) -> Unit)(p2 as q1.q_2, 0)
        return Unit
    }
}
