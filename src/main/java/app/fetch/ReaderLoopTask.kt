package app.fetch

import app.account.refresh
import kotlinx.coroutines.CoroutineScope

/**
 * Background jobs of [ReaderViewModel]; [mode] selects which one runs.
 */
class ReaderLoopTask(val viewModel: ReaderViewModel, val mode: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * Mode 0 collects player state, 1 runs the remaster countdown, 2 collects user state, and any
     * other value refreshes preferences once when signed in.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // Modes 0, 1 and 2 are in ReaderLoopTaskModes.kt, out of the build (README).
            else -> {
                if (viewModel.userRepository.isSignedIn()) {
                    viewModel.preferences.refresh()
                }
            }
        }
    }
}
