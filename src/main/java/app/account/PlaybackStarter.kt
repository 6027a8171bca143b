/*
 * Puts the media player repository into an opened, playing state for one book and section. start
 * stores the media data on the repository and loads saved progress for the requested position. It
 * then builds an OpenedMediaPlayerState and installs it with compareAndSet, reading the state
 * again and rebuilding until no other writer has changed the flow in between. Because the class is
 * a suspend function of a CoroutineScope, it can be launched directly; invoke only calls start.
 */
package app.account

import app.billing.reflect.PerfLog
import app.coroutine.MediaData
import app.coroutine.PlayerSettings
import app.flow3.MediaPlayerRepository
import bookmodels.BookProgress
import bookmodels.BookProgressWithAdditionalData
import bookmodels.ProgressData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import logging.StartupTrace

internal class PlaybackStarter(
    private val controller: MediaPlayerRepository,
    private val state: MediaData,
    private val request: PlayerSettings,
    private val enhancedAudio: Boolean
) : suspend (CoroutineScope) -> Unit
{
    /** The form that the player's start (StartLoadEffect) launches on the repository's scope. */
    @Suppress("UNUSED_PARAMETER")
    constructor(controller: MediaPlayerRepository, state: MediaData, request: PlayerSettings, enhancedAudio: Boolean, continuation: Continuation<*>?) :
        this(controller, state, request, enhancedAudio)

    override suspend fun invoke(scope: CoroutineScope) = start()

    suspend fun start()
    {
        val flow = controller.playerState as MutableStateFlow<PlayerState>
        // Set before the loop so that the title lookup below reads the items of this media data.
        controller.currentMediaData = state
        PerfLog.log("[MediaPlayerRepository] Notify start: ${flow.value}", StartupTrace.PLAYER)
        val sectionIndex = request.mediaItemIndex
        val position = request.positionMillis
        // Progress is loaded once, and every retry of the loop reuses it.
        val progress = controller.loadProgress(position,state.bookId,sectionIndex)
        PerfLog.log("[MediaPlayerRepository] Start playing3: ${flow.value}", StartupTrace.PLAYER)
        do
        {
            val currentState = flow.value
            val sectionIndex = request.mediaItemIndex
            val currentSecondTitleForDisplay: String =
                controller.currentMediaData?.mPMediaItems?.getOrNull(sectionIndex)?.secondTitleForDisplay ?: ""
            // With no saved progress, the requested section and position are used instead.
            var safeProgress = progress ?: BookProgressWithAdditionalData(
                BookProgress(sectionIndex, position, null), ProgressData(0, 15)
            )
            val openedMediaState = OpenedMediaPlayerState(
                mediaPlayerStatus = PlaybackStatus.PLAYING,
                lastIsPlayingStatus = true,
                bookId = state.bookId,
                sectionIndex = sectionIndex,
                currentFirstTitleForDisplay = state.firstTitleForDisplay,
                currentSecondTitleForDisplay = currentSecondTitleForDisplay,
                playbackSpeed = request.playbackSpeed,
                isUsingEnhancedAudio = enhancedAudio,
                bookProgressWithAdditionalData = safeProgress
            )
        } while (!flow.compareAndSet(currentState, OpenedState(openedMediaState)))
    }
}
