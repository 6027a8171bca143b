/*
 * Hides a bottom sheet in a coroutine and, when that job ends, calls onDismiss only if the sheet
 * is hidden; kind is stored but never read.
 */
package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A bottom sheet's dismiss (exists nowhere; written from the shared dialogs' confirm sheet,
 * app/ui/dialog/DialogComposables, kind 2): the sheet hides on [scope], then [onDismiss] runs
 * once it is no longer visible.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DismissAction(
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // The completion handler also runs when hide() is cancelled, which is why visibility is
        // checked.
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) onDismiss()
        }
    }
}
