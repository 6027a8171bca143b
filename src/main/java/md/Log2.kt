/*
 * Shows Compose's Dialog for a caller that passes nullable properties and a compiled content
 * lambda: the lambda is cast to its (Composer, Int) form and run inside the dialog with the
 * current composer.
 */
package md

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.DialogProperties

/** Compose's Dialog under the name the shared dialogs (app/ui/dialog/DialogComposables) call it by. */
object Log2 {
    /** A dialog window over the content lambda (a compiled composable lambda: composer, changed). */
    @Composable
    fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties?, content: Function2<*, *, *>) {
        // Null properties fall back to DialogProperties() defaults, and the content runs with
        // changed flags 0.
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Any?
        androidx.compose.ui.window.Dialog(onDismissRequest, properties ?: DialogProperties()) { body(currentComposer, 0) }
    }
}
