package app.audiobook.ui

/** Kind 15: a player sheet's dismiss request (app/components/PlayerSettingsKt.sheet) runs the sheet's dismiss. */
fun DismissAction(kind: Int, onDismissRequest: () -> Unit): () -> Unit = onDismissRequest
