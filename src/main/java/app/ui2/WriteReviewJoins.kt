/*
 * Supplies a composable button as a function of composer and changed flags, chosen by kind over a
 * shared state object. For kind 12 the state has to be a MutableState<Boolean>, and a tap sets it
 * to false. Any other kind draws nothing and returns Unit.
 */
@file:Suppress("ClassName")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Dialog buttons over a flag (app/review/ScreenStyles builds kind 12 with the discard dialog's
 * flag): kind 12 is the dialog's dismiss button, which hides the dialog and keeps the form open.
 * Its word is not in the source.
 */
class l_2(@JvmField val state: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val flag = state as MutableState<Boolean>
                // Clearing the flag is the tap's only effect, and the changed argument is replaced
                // by 0 when the button composes into the given composer.
                val body: @Composable () -> Unit = { TextButton(onClick = { flag.value = false }) { Text("Cancel") } }
                @Suppress("UNCHECKED_CAST")
                (body as (Composer, Int) -> Unit)(composer as Composer, 0)
            }
        }
        return Unit
    }
}
