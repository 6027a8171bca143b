/*
 * Draws a titled settings section: content wraps a Column holding a small-title Text with 16 dp
 * side and 8 dp vertical padding, followed by the caller's rows, and runs it on the caller's
 * composer.
 */
@file:Suppress("UNCHECKED_CAST")

package DS.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A titled section of the settings screen (the helpful resources, connect): its title over its
 * rows, as AccountScreensKt's sections call it with a modifier (none), the title and the rows'
 * composable lambda.
 */
object SectionScreen {
    @JvmStatic fun content(modifier: Modifier?, title: String, rows: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        // A null modifier falls back to the plain Modifier.
        val body: @Composable () -> Unit = {
            Column(modifier ?: Modifier) {
                Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleSmall)
                // The rows take the composer current inside the Column, so they are placed under
                // the title; their changed flags are always 0.
                rows(androidx.compose.runtime.currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
