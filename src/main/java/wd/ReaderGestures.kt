/*
 * Adds tap zones to a modifier by installing SelectionPointerHandler as a pointerInput handler,
 * with the callbacks passed through remembered state.
 */
package wd

import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalViewConfiguration
import app.animation.SelectionPointerHandler
import app.reader.ReaderViewModel

/**
 * The reader's tap zones (readerGestures exists nowhere; written from its callers,
 * DictionaryScreens.ReaderContent and NoTextContent, over app/animation's SelectionPointerHandler):
 * a tap on the left third of the page calls [onBackward], on the right third [onForward], in the
 * middle [onCenter]; taps count once the reader's pages are ready (SelectionConfig).
 */
object ReaderGestures {
    @JvmStatic
    fun readerGestures(
        modifier: Modifier,
        onBackward: () -> Unit,
        onCenter: () -> Unit,
        onForward: () -> Unit,
        viewModel: ReaderViewModel,
    ): Modifier = modifier.composed {
        // The configuration and its touch slop are read on each composition from the current view
        // configuration.
        val configuration = LocalViewConfiguration.current
        // Wrapping the callbacks in updated state lets the running handler call the newest lambdas
        // on each tap without being rebuilt.
        val start = rememberUpdatedState(onBackward)
        val end = rememberUpdatedState(onForward)
        val middle = rememberUpdatedState(onCenter)
        // Keyed on viewModel alone, so a different view model restarts the handler.
        Modifier.pointerInput(viewModel, SelectionPointerHandler(configuration, viewModel, start, end, middle, configuration.touchSlop))
    }
}
