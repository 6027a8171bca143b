/*
 * Wraps content in a Material 3 colour scheme chosen by the dark flag, and drives Compose's
 * restart-group calls by hand from a plain function.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * The app's theme, written from its restart lambda (BooleanLambda case 0, which calls it with the
 * content and the dark-theme flag): Material 3's dark or light colour scheme over the content.
 */
object Theme {
    @JvmStatic
    fun AppTheme(changed: Int, composer: Composer, content: Function2<Composer, Int, Unit>, darkTheme: Boolean) {
        // startRestartGroup returns the composer to use inside the group; everything up to
        // endRestartGroup must run on it.
        val restarted = composer.startRestartGroup(-1263470405)
        val themed: @Composable () -> Unit = {
            MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) { content(currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (themed as (Composer, Int) -> Unit)(restarted, 0)
        // endRestartGroup returns null when nothing in the group read state; otherwise
        // BooleanLambda, built from the same flag, content and changed value, is registered to
        // rerun the group.
        @Suppress("UNCHECKED_CAST")
        restarted.endRestartGroup()?.updateScope(BooleanLambda(darkTheme, content, changed, 0) as (Composer, Int) -> Unit)
    }
}
