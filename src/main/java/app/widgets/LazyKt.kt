// The sleep timer sheet's option (app/ui3/SleepTimerMenu), found nowhere.
@file:JvmName("LazyKt")
@file:Suppress("UNCHECKED_CAST")

package app.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** One option of the sleep timer sheet: its [label]; a tap runs [onClick]. */
fun SleepOptionItem(label: String, color: Long, onClick: () -> Unit, composer: Composer, changed: Int) {
    // The body is a composable lambda called with the caller's composer and 0, so the option
    // composes in place within the sheet. Full width makes the whole row the tap target.
    val body: @Composable () -> Unit = { TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(label) } }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
