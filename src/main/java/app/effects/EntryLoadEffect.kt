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
 * starts in playing mode when its route asks for it, else with its text loaded.
 */
@Suppress("UNUSED_PARAMETER")
fun EntryLoadEffect(entry: NavBackStackEntry, reader: ReaderViewModel, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    if (entry.toRoute<ReaderConfig>().isInPlayingMode) startPlayingMode(reader) else ReaderCommands(reader).startReaderState()
}
