/*
 * Compose dialogs: a dismissable dialog built from a content lambda, and a modal bottom sheet
 * whose opening and closing follow the z flag. The sheet state, coroutine scope and callbacks go
 * to the toggle, dismiss and confirm actions, so all of them work on one sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.navigation.AppNavigator
import app.ui.RenderBridge
import app.ui2.DismissAction
import app.ui2.SheetDefaults
import md.Log2

object DialogComposables {

    @Composable
    fun showDismissDialog(onDismissRequest: () -> Unit, navController: AppNavigator, s: String) {
        Log2.Dialog(onDismissRequest, null, ContentLambda(s, navController))
    }

    @Composable
    fun showConfirmDialog(
        modifier: Modifier = Modifier,
        z: Boolean,
        onDismissRequest: () -> Unit,
        content: @Composable () -> Unit = {},
        onConfirm: () -> Unit
    ) {
        // skipPartiallyExpanded is true, so the sheet has no half-open state and only opens fully.
        val sheetState = SheetDefaults.rememberSheetState(skipPartiallyExpanded = true, confirmValueChange = null)
        val coroutineScope = rememberCoroutineScope()
        val sheetVisible = sheetState.isVisible

        // Keyed on z, so the effect restarts with a new ToggleCoroutine each time z changes.
        LaunchedEffect(z, ToggleCoroutine(z, coroutineScope, sheetState, null, 0))

        // The sheet stays composed while it is still visible, even after z turns false, until the
        // sheet state reports it hidden.
        if (sheetVisible || z) {
            // Dismissing uses the same scope and sheet state as the toggle, so it acts on this
            // sheet.
            val onDismiss = DismissAction(onDismissRequest, coroutineScope, sheetState, 2)
            SheetDefaults.ModalSheet(
                onDismiss,
                Modifier,
                sheetState,
                0f,
                false,
                null,
                0L,
                0L,
                0f,
                0L,
                null,
                null,
                null,
                RenderBridge(onConfirm, coroutineScope, sheetState, onDismissRequest)
            )
        }
    }
}
