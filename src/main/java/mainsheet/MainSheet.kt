// The player's main sheet's parts (app/components/PlayerSettingsKt.mainSection and sheet), found nowhere.
@file:Suppress("UNCHECKED_CAST")

package mainsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dictionary.ui.ReaderState
import app.dictionary.ui.ReaderViewModelAction
import app.dictionary.ui.SettingsMenuState
import app.navigation.AppNavigator
import app.reader.ReaderViewModel
import bookmodels.BookId

/**
 * The main sheet's header (its book's title and author) and body (the rows that open the speed,
 * chapters, sleep timer and font sheets). The first commit's app/audiobook/ui/ToolbarContent (out of
 * the build) holds these as its kinds 2 (the reader's top bar) and 3 (the toolbar row), whose
 * constructors take these parameters: it is to replace this (ComplexNested = ToolbarContent) once it
 * comes in; the header's second state is then the player's screen state (kind 2 reads its cover URL).
 */
class ComplexNested private constructor(private val uiState: State<*>, private val reader: ReaderViewModel, private val header: Boolean) : Function2<Any?, Any?, Any?> {
    constructor(navController: AppNavigator, bookId: BookId, reader: ReaderViewModel, uiState: State<*>, backStack: State<*>, enabled: Boolean) : this(uiState, reader, true)
    constructor(uiState: State<*>, reader: ReaderViewModel, enabled: Boolean, bookId: BookId, navController: AppNavigator, dialogState: State<*>) : this(uiState, reader, false)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val state = uiState.value as ReaderState
        val body: @Composable () -> Unit = {
            if (header) {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(state.title, style = MaterialTheme.typography.titleMedium)
                    Text(state.author, style = MaterialTheme.typography.bodyMedium)
                }
            } else {
                Column(Modifier.fillMaxWidth()) {
                    TextButton(onClick = ReaderViewModelAction(reader, 7)) { Text("Playback speed") }
                    TextButton(onClick = ReaderViewModelAction(reader, 15)) { Text("Chapters") }
                    TextButton(onClick = { reader.clearPlayerState(); reader.setPlayerState(SettingsMenuState.SLEEP_TIMER) }) { Text("Sleep timer") }
                    TextButton(onClick = ReaderViewModelAction(reader, 16)) { Text("Font") }
                }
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
