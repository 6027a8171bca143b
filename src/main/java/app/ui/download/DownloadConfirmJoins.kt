package app.ui.download

import androidx.compose.runtime.MutableState

/** The download button's dialog confirms (app/components/PlayerSettingsKt.downloadButton, kinds 4 and 5): the dialog closes and [action] runs. */
fun DownloadWrapper(action: () -> Unit, dialogState: MutableState<Boolean>, kind: Int): () -> Unit = {
    dialogState.value = false
    action()
}
