// The home screen's lambdas that app/audiobook/ui/BookScreens.kt imports from actions: a prompt's
// dismiss (StateLambda kinds 2 and 4, the reader's StateSetter: the prompt's flag goes false) and
// continue listening's restart where it has no books to show (RestartLambda kind 1: the section's
// restart, ComposeLambda variant 0, with the plain modifier).
package actions

import androidx.compose.runtime.MutableState
import app.ui.compose.StateSetter

@Suppress("UNCHECKED_CAST")
fun StateLambda(state: MutableState<*>, kind: Int) = StateSetter(state as MutableState<Boolean>, kind)

fun RestartLambda(viewModel: Any?, state: Any?, covers: Any?, onClick: Any?, navController: Any?, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) =
    app.audiobook.ui.ComposeLambda(e2.o_2.b, viewModel, state, covers, onClick, navController, changed, 0)

/** Exists nowhere: written from its caller, continue listening's card (BookCoverCard), whose click it wraps (kind 1): it runs the card's action. */
class InvokeAction(@JvmField val kind: Int, @JvmField val action: Function0<*>) : () -> Unit {
    override fun invoke() {
        action()
    }
}
