// The download button's confirmation dialog (app/components/PlayerSettingsKt.downloadButton), found nowhere.
@file:Suppress("UNCHECKED_CAST")

package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A dialog with [title] and [text]: Confirm runs [onConfirm], Cancel or a dismiss [onDismissRequest]. */
fun confirmationDialog(onDismissRequest: () -> Unit, onConfirm: () -> Unit, title: String, text: String, confirmLabel: String?, dismissLabel: String?, composer: Composer, changed: Int) {
    // The composable body is called directly with the caller's composer and a changed value of 0,
    // so the AlertDialog joins the caller's composition and shows whenever this runs. Null labels
    // fall back to Confirm and Cancel. Cancel and an outside dismiss both call onDismissRequest,
    // so the caller cannot tell them apart.
    val body: @Composable () -> Unit = {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = { TextButton(onClick = onConfirm) { Text(confirmLabel ?: "Confirm") } },
            dismissButton = { TextButton(onClick = onDismissRequest) { Text(dismissLabel ?: "Cancel") } },
            title = { Text(title) },
            text = { Text(text) },
        )
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
