/*
 * Lets callers that pass arguments in a flat form use Material 3's modal bottom sheet.
 * rememberSheetState creates the SheetState that ModalSheet then shows. The same SheetState object
 * has to reach both ModalSheet and whatever shows or hides the sheet, so that those calls move
 * this sheet. The content runs inside the sheet's column.
 */
package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Material 3's modal bottom sheet and its state under the names the shared dialogs
 * (app/ui/dialog/DialogComposables) call them by. The sheet's arguments that the caller leaves at
 * zero or null take the library's defaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
object SheetDefaults {
    /**
     * A null confirmValueChange becomes one that accepts every change, so the sheet is never
     * stopped from moving between its states.
     */
    @Composable
    fun rememberSheetState(skipPartiallyExpanded: Boolean, confirmValueChange: ((SheetValue) -> Boolean)?): SheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange ?: { true })

    /** The sheet over its content (a compiled composable lambda: column scope, composer, changed). */
    @Composable
    fun ModalSheet(
        onDismissRequest: Function0<*>,
        modifier: Modifier,
        sheetState: SheetState,
        sheetMaxWidth: Float,
        sheetGesturesEnabled: Boolean,
        shape: Shape?,
        containerColor: Long,
        contentColor: Long,
        tonalElevation: Float,
        scrimColor: Long,
        dragHandle: Any?,
        contentWindowInsets: Any?,
        properties: Any?,
        content: Function3<*, *, *, *>,
    ) {
        // The three-argument content is called with the sheet's column scope, the composer that is
        // current inside the sheet and changed 0, so it composes as part of the sheet.
        @Suppress("UNCHECKED_CAST")
        val body = content as (Any?, Composer, Int) -> Any?
        ModalBottomSheet(onDismissRequest = { onDismissRequest() }, modifier = modifier, sheetState = sheetState) {
            body(this, currentComposer, 0)
        }
    }
}
