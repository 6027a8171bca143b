// The confirm sheet under the name the home screen's sections (app/audiobook/ui/BookScreens) call it by.
package dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Passes every argument unchanged to Dialogs.ConfirmDialog, so visibility, content and the changed
 * flags behave exactly as they do there.
 */
object PromptDialog {
    /**
     * Static, so Java callers don't need the INSTANCE field.
     */
    @JvmStatic
    fun show(modifier: Modifier?, visible: Boolean, onDismissRequest: Function0<*>, content: Function2<*, *, *>?, onConfirm: Function0<*>, composer: Composer, changed: Int) =
        app.ui.dialog.Dialogs.ConfirmDialog(modifier, visible, onDismissRequest, content, onConfirm, composer, changed)
}
