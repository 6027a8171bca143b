// Exists nowhere: written from its caller in app/audiobook/ui/BookScreens.kt. Kind 1 is the
// restart of BookScreens.showNavigationScaffold: it runs the top bar again with the values it was
// given and the caller's changed flags, forced to recompose.
package actions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.audiobook.ui.BookScreens
import app.navigation.AppNavigator
import app.ui.ModelRequest

/**
 * Keeps the arguments of one showNavigationScaffold call so that the call can run again.
 */
class ScopeLambda(
    @JvmField val modifier: Modifier?,
    @JvmField val changed: Int,
    @JvmField val state: ModelRequest,
    @JvmField val navController: AppNavigator,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags handed to invoke are not read; the kept changed flags with bit 0 set go
        // through q1.r_2.G instead, and every kind runs this same call.
        BookScreens.showNavigationScaffold(modifier, state, navController, composer, q1.r_2.G(changed or 1))
    }
}
