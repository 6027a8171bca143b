package widgets

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The dictionary list's upsell footer (exists nowhere; written from SectionListContent): for a user
 * without premium, a button to it; for others nothing.
 */
class UpsellFooter(val isUnlocked: Boolean, val onClick: () -> Unit) : zm.o_2 {
    @Suppress("UNCHECKED_CAST")
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (isUnlocked) return Unit
        val body: @Composable () -> Unit = { Button(onClick = onClick) { Text("Get Premium") } }
        (body as (q1.q_2, Int) -> Unit)(p2 as q1.q_2, 0)
        return Unit
    }
}
