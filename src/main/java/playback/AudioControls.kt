// The reader toolbar's playback bar (app/audiobook/ui/ToolbarContent kind 3), found nowhere.
@file:JvmName("AudioControls")
@file:Suppress("UNCHECKED_CAST")

package playback

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The book's progress ([progress], in percent) between the previous and next chapter buttons
 * ([onBackward], [onForward]).
 */
fun playbackBar(modifier: Modifier?, progress: Float, enabled: Boolean, color: Long, onBackward: () -> Unit, onForward: () -> Unit, composer: Composer, changed: Int) {
    // The row is built from the modifier, the progress and the two callbacks; a null modifier
    // falls back to Modifier, and the row fills the width and centres its children vertically.
    val body: @Composable () -> Unit = {
        Row((modifier ?: Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackward) { Text("Previous chapter") }
            // The progress lambda divides by 100, so 45 percent fills 0.45 of the track; the
            // weight gives the indicator all the width left between the two buttons.
            LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.weight(1f))
            TextButton(onClick = onForward) { Text("Next chapter") }
        }
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
