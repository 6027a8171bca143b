// The main player sheet's premium prompt (app/components/PlayerSettingsKt.mainSection), found nowhere.
@file:Suppress("UNCHECKED_CAST")

package prompts

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** While [show], a prompt to go premium: its confirm [onConfirm] (the paywall), a dismiss [onDismissRequest]. */
fun promptDialog(modifier: Any?, show: Boolean, onDismissRequest: () -> Unit, title: String?, onConfirm: () -> Unit, composer: Composer, changed: Int) {
    // The prompt's body is a composable lambda, run below on the caller's composer with a changed
    // value of 0, so it makes no skipping decision of its own. When show is false it emits
    // nothing. modifier and changed are not read, and confirming calls onConfirm only, so the
    // dialog stays up until the caller turns show off.
    val body: @Composable () -> Unit = {
        if (show) AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = { TextButton(onClick = onConfirm) { Text("Go premium") } },
            dismissButton = { TextButton(onClick = onDismissRequest) { Text("Cancel") } },
            title = { Text(title ?: "Premium feature") },
        )
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
