// The player's sheets' small composable bodies (app/components/PlayerSettingsKt's top-level
// lambdas), an R8 merge found nowhere, written from their places in the sheets.
@file:Suppress("ClassName", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package p3

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Kinds 6 and 20: the font and speed sheets' drag handles; 16: a sheet's header when none is given
 * (the drag handle); 7 and 8: the font size row's small and large letter; 19: the sleep timer
 * sheet's title; 21: the slider state's saver (its value). Kinds 9-15, 17 and 18 are held by
 * PlayerSettingsKt's values that nothing composes.
 */
class e0_2(private val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : Function2<Any?, Any?, Any?> {
    /**
     * Kind 21 is a plain function of its second argument; every other kind treats p1 as the
     * composer and composes a body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // For the saver, p2 is the slider state and its current value is returned; p1 is not read.
        if (kind == 21) return (p2 as SliderState).value
        // The body runs through its compiled (Composer, Int) form with changed flags 0; a kind
        // with no branch composes nothing and still returns Unit.
        val body: @Composable () -> Unit = {
            when (kind) {
                // Kinds 6, 16 and 20 all draw Material 3's default drag handle.
                6, 16, 20 -> BottomSheetDefaults.DragHandle()
                // The same letter in the small body style here and the large title style below
                // marks the two ends of the font size row.
                7 -> Text("A", style = MaterialTheme.typography.bodySmall)
                8 -> Text("A", style = MaterialTheme.typography.titleLarge)
                // The title has 16 dp of padding on every side.
                19 -> Text("Sleep timer", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
            }
        }
        (body as (Composer, Int) -> Unit)(p1 as Composer, 0)
        return Unit
    }
}
