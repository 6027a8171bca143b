/*
 * Marks the first-time help as seen by writing true under LoadBlock.HAS_SEEN_FIRST_TIME_HELP in
 * the view model's preferences. Neither kind nor continuation is stored, so every instance makes
 * the same write.
 */
package reader

import app.coroutines.LoadBlock
import app.reader.ReaderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The reader's first-time help, recorded as seen (kind 6; exists nowhere, written from its caller
 * ConstrainedContent, which starts it once per view model while the help is due).
 */
class ReaderLoadJob(private val viewModel: ReaderViewModel, continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Running it again writes the same true value once more.
        viewModel.dataLayer.preferences.setSetting(LoadBlock.HAS_SEEN_FIRST_TIME_HELP, true)
    }
}
