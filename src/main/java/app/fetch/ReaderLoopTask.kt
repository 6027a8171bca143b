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
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                viewModel.playbackSession.playerState.collect(ViewModelCollector(viewModel, 13))
            }
            1 -> {
                val remasterManager = viewModel.remasterManager
                // Loads the stored remaining time before the countdown so the loop continues from
                // the saved value.
                remasterManager.restoreTimeLeft()
                delay(1000L)
                // Counts down the free remastered time once per second while a non-premium user plays remastered audio.
                while (true) {
                    val isPremium = android.support.v4.media.session.b_2.O(
                        viewModel.accountRepository.userState.value.account.subscription
                    )
                    val state = viewModel.playbackSession.playerState.value
                    if (state is OpenedMediaPlayerState) {
                        val playerState = state.playerState
                        val isPlaying = playerState.status == PlaybackStatus.PLAYING
                        val remasterEnabled = playerState.remasterEnabled
                        if (isPlaying && remasterEnabled && !isPremium) {
                            val timeLeft = remasterManager.timeLeftSeconds
                            // Clamped at zero, so time never goes negative however long playback
                            // runs.
                            timeLeft.value = maxOf(0, timeLeft.value - 1)
                            // Persists only every tenth second to limit writes; up to nine seconds
                            // of countdown can be lost if the process dies between saves. Zero is
                            // a multiple of ten, so once time runs out it is written again every
                            // second.
                            if (timeLeft.value % 10 == 0) {
                                (remasterManager.preferences as PreferencesRepository)
                                    .setInt(IntPreference.REMASTERED_TIME_LEFT_IN_SECONDS, timeLeft.value)
                            }
                        }
                    }
                    delay(1000L)
                }
            }
            2 -> {
                val userState = viewModel.accountRepository.userState
                MappingFlow(ChainedFlow(userState, viewModel, 3), 2).collect()
            }
*/
            // Modes 0, 1 and 2 are in the comment block above, out of the build (README).
            else -> {
                if (viewModel.userRepository.isSignedIn()) {
                    viewModel.preferences.refresh()
                }
            }
        }
    }
}
