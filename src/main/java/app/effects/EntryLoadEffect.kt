package app.effects

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.navigation.ReaderConfig
import app.reader.ReaderCommands
import app.reader.ReaderViewModel
import app.reader.startPlayingMode
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The reader route's load effect (written from app/navigation2/NavRouteContent, kind 6): the reader
 * loads its book (title, text, font settings: the main sheet's toolbar and its Share read them) and
 * starts in playing mode when its route asks for it.
 */
@Suppress("UNUSED_PARAMETER")
fun EntryLoadEffect(entry: NavBackStackEntry, reader: ReaderViewModel, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    ReaderCommands(reader).startReaderState()
    if (entry.toRoute<ReaderConfig>().isInPlayingMode) startPlayingMode(reader)
}
