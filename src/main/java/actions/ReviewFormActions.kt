/*
 * Builds the write-review form's closing actions. ComposableActions kind 1 composes a Discard text
 * button that clears the dialog flag and then calls the close action; ScopeActions kind 7 is such
 * a close action, which allows hiding, launches the sheet's hide in the given scope and goes back
 * once that job ends. The fields are typed Any? and cast only when invoked, so an argument of the
 * wrong type fails at that point.
 */
package actions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.navigation.AppNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The write-review form's dialog buttons (app/review/ScreenStyles builds kind 1 with the sheet's
 * close action and the dialog's flag): kind 1 is the discard dialog's confirm button, which hides
 * the dialog and closes the form.
 */
class ComposableActions(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Kinds other than 1 draw nothing and just return Unit.
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val closeSheet = first as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val showDiscardDialog = second as MutableState<Boolean>
                // Cast to (Composer, Int) -> Unit below and called with the given composer, so the
                // button joins the caller's composition.
                val body: @Composable () -> Unit = {
                    TextButton(onClick = {
                        showDiscardDialog.value = false
                        closeSheet()
                    }) { Text("Discard") }
                }
                @Suppress("UNCHECKED_CAST")
                (body as (Composer, Int) -> Unit)(composer as Composer, 0)
            }
        }
        return Unit
    }
}

/**
 * Actions over a coroutine scope (app/review/ScreenStyles builds kind 7 with the form's scope, its
 * allow-hide flag, the sheet's state and the navigator): kind 7 closes the form: hiding is allowed,
 * the sheet slides away, and then the navigator goes back.
 */
class ScopeActions(
    @JvmField val scope: Any?, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int,
) : () -> Any? {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(): Any? {
        // Kinds other than 7 do nothing and return Unit.
        when (kind) {
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val allowHide = first as MutableState<Boolean>
                val sheetState = second as SheetState
                val navigator = third as AppNavigator
                // The flag goes true before the hide is launched, so it is already set when the
                // sheet starts sliding away.
                allowHide.value = true
                (scope as CoroutineScope).launch { sheetState.hide() }.invokeOnCompletion { navigator.goBack() }
            }
        }
        return Unit
    }
}
