// The home screen's lambdas that app/audiobook/ui/BookScreens.kt imports from actions: a prompt's
// dismiss (StateLambda kinds 2 and 4, the reader's StateSetter: the prompt's flag goes false) and
// continue listening's restart where it has no books to show (RestartLambda kind 1: the section's
// restart, ComposeLambda variant 0, with the plain modifier).
package actions

import androidx.compose.runtime.MutableState
import app.ui.compose.StateSetter

/**
 * The unchecked cast does not check the value type, so the caller must pass a Boolean state; kind
 * goes to the setter unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun StateLambda(state: MutableState<*>, kind: Int) = StateSetter(state as MutableState<Boolean>, kind)

/**
 * kind is not read: the result always uses variant 0 with e2.o_2.b as its first argument, and the
 * other arguments and the changed flags go through unchanged.
 */
fun RestartLambda(viewModel: Any?, state: Any?, covers: Any?, onClick: Any?, navController: Any?, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) =
    app.audiobook.ui.ComposeLambda(e2.o_2.b, viewModel, state, covers, onClick, navController, changed, 0)

/** Continue listening's card's click (BookCoverCard builds kind 1 with the card's action) under the name that it calls it by: the first commit's app.screens.ActionWrapper, whose kind 1 runs the action. */
typealias InvokeAction = app.screens.ActionWrapper
