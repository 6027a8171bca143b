@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.dialog

import app.ui2.ViewModelAction

suspend fun DelayedCallbackJob(state: ViewModelAction, callback: () -> Unit) {
    // The callback runs only after await returns; if the coroutine is cancelled first, it never
    // runs.
    state.await()
    callback()
}
