// The player's main sheet's parts (app/components/PlayerSettingsKt.mainSection and sheet).
@file:Suppress("UNCHECKED_CAST")

package mainsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.dictionary.ui.ReaderViewModelAction
import app.dictionary.ui.SettingsMenuState
import app.audiobook.ui.ToolbarContent
import app.navigation.AppNavigator
import app.reader.ReaderViewModel
import bookmodels.BookId

/**
 * The main sheet's header: the first commit's app/audiobook/ui/ToolbarContent kind 2 (the book's
 * top bar), under the name that PlayerSettingsKt calls; the second state is the player's screen state.
 */
fun ComplexNested(navController: AppNavigator, bookId: BookId, reader: ReaderViewModel, uiState: State<*>, backStack: State<*>, enabled: Boolean) =
    ToolbarContent(navController, bookId, reader, uiState, backStack, enabled)

/**
 * The main sheet's body (the rows that open the speed, chapters, sleep timer and font sheets). The
 * first commit's app/audiobook/ui/ToolbarContent kind 3 (the toolbar row, out of the build) holds
 * it, with this constructor's parameters: it is to replace this once it comes in.
 */
class ComplexNested(private val uiState: State<*>, private val reader: ReaderViewModel, enabled: Boolean, bookId: BookId, navController: AppNavigator, dialogState: State<*>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth()) {
                TextButton(onClick = ReaderViewModelAction(reader, 7)) { Text("Playback speed") }
                TextButton(onClick = ReaderViewModelAction(reader, 15)) { Text("Chapters") }
                TextButton(onClick = { reader.clearPlayerState(); reader.setPlayerState(SettingsMenuState.SLEEP_TIMER) }) { Text("Sleep timer") }
                TextButton(onClick = ReaderViewModelAction(reader, 16)) { Text("Font") }
            }
        }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** Kind 11: a sheet's content, its header ([content]) above its body. */
class ComposeContentLambda(private val body: Function2<*, *, *>, private val content: Function2<*, *, *>?, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        content?.let { (it as (Composer, Int) -> Any?)(composer as Composer, 0) }
        (body as (Composer, Int) -> Any?)(composer as Composer, 0)
        return Unit
    }
}
