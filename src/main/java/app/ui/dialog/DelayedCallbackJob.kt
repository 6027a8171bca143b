/*
 * Suspends until the sheet state's await returns, then runs the callback once.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.dialog

import androidx.compose.material3.SheetState

suspend fun DelayedCallbackJob(state: SheetState, callback: () -> Unit) {
    state.await()
    callback()
}
