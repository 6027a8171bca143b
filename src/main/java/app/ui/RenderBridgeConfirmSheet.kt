/*
 * Supplies the confirm sheet's content as a three-argument function that runs a composable button
 * with the composer it is given. Pressing the button runs the confirm action first, then hides the
 * sheet on the given scope. It dismisses only after that hide job completes with the sheet no
 * longer visible, so a hide that is cancelled while the sheet still shows skips onDismiss.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.material3.Button
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The confirm sheet's content (RenderBridge kind 4, which DialogComposables.showConfirmDialog
// builds) reached through the smallest join, as RenderBridge.java cannot compile: it is packed
// (its members are natives, its strings encoded) and its natives name 44 classes that exist
// nowhere. Only kind 4's constructor and content are here: a confirm button that runs the
// confirm action, hides the sheet and then dismisses it. Its own text is packed, so the button
// shows only "OK". RenderBridge.java stays out of the build.

class RenderBridge(
    private val onConfirm: Function0<*>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: Function0<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    private val content: @Composable () -> Unit = {
        Button(onClick = {
            onConfirm()
            scope.launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) onDismiss() }
        }) { Text("OK") }
    }

    /**
     * Runs the lambda in its (Composer, Int) form with the caller's composer and a changed value
     * of 0; the first and last arguments are not read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
}
