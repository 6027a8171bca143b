/*
 * Java-callable statics that hand each dialog call to DialogComposables.INSTANCE, passing the
 * caller's composer and change bits through untouched.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navigation.AppNavigator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The shared dialogs (DialogComposables) under the names the reader's page (DictionaryScreens)
 * calls them by: the sign-in notice and the confirm sheet. A null modifier or content is left to
 * its default.
 */
public final class Dialogs {
    /**
     * Only the static methods are used; nothing constructs it.
     */
    private Dialogs() {
    }

    public static void LoginRequiredDialog(Function0 onDismissRequest, AppNavigator navController, String message, Composer composer, int changed) {
        DialogComposables.INSTANCE.showDismissDialog(onDismissRequest, navController, message, composer, changed);
    }

    public static void ConfirmDialog(Modifier modifier, boolean visible, Function0 onDismissRequest, Function2 content, Function0 onConfirm, Composer composer, int changed) {
        // Bit value 1 marks a null modifier and 8 a null content. Both null gives 9, only content
        // null gives 8, and both present gives 0.
        int defaults = (modifier == null ? 1 : 0) | (content == null ? 8 : 0);
        DialogComposables.INSTANCE.showConfirmDialog(modifier, visible, onDismissRequest, content, onConfirm, composer, changed, defaults);
    }
}
