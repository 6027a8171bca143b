// The home screen's lambdas that app/audiobook/ui/BookScreens.kt imports from actions: a prompt's
// dismiss (StateLambda kinds 2 and 4, the reader's StateSetter: the prompt's flag goes false) and
// continue listening's restart where it has no books to show (RestartLambda kind 1: the section's
// restart, ComposeLambda variant 0, with the plain modifier).
package actions

import androidx.compose.runtime.MutableState
import app.ui.compose.StateSetter

@Suppress("UNCHECKED_CAST")
fun StateLambda(state: MutableState<*>, kind: Int) = StateSetter(state as MutableState<Boolean>, kind)
