// The restart of the player's sheets (app/components/PlayerSettingsKt.playerScreen) under R8's name.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package n1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.components.playerScreen
import app.navigation.AppNavigator
import app.reader.ReaderViewModel
import bookmodels.BookId

/**
 * Holds one playerScreen call's arguments so that the call can be made again later with whatever
 * composer is passed in.
 */
class a0_2(
    private val stateHolder: MutableState<*>, private val bookId: BookId, private val viewModel: ReaderViewModel,
    private val navController: AppNavigator, private val changedFlags: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The state holder is cast to the reader state type playerScreen expects, and changedFlags
        // gets bit 0 set (changedFlags or 1) before it goes through q1.r_2.G.
        playerScreen(stateHolder as MutableState<app.dictionary.ui.ReaderState>, bookId, viewModel, navController, composer as Composer, q1.r_2.G(changedFlags or 1))
        return Unit
    }
}
