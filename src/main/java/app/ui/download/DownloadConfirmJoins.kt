package app.ui.download

import androidx.compose.runtime.MutableState
import app.audiobook.ui.DismissAction

/**
 * The download button's dialog confirms (app/components/PlayerSettingsKt.downloadButton, kinds 4
 * and 5): the first commit's app/audiobook/ui/DismissAction (the action runs, then the dialog closes).
 */
@Suppress("UNCHECKED_CAST")
fun DownloadWrapper(action: () -> Unit, dialogState: MutableState<Boolean>, kind: Int): () -> Unit =
    DismissAction(action, dialogState, kind) as () -> Unit
