package app.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine bodies the player view model launches.

internal suspend fun ReaderViewModel.loadBookEffect() {
    loadBookIfNotLoaded()
}

internal suspend fun ReaderViewModel.syncPlaybackStateEffect() {
    syncPlaybackState()
}

internal suspend fun ReaderViewModel.ensurePlayerLoadedEffect() {
    dataLayer.playbackController.ensureLoaded()
}

internal suspend fun ReaderViewModel.stopPlaybackEffect() {
    val playbackController = dataLayer.playbackController
    // The player has to be stopped on the main thread.
    withContext(Dispatchers.Main) {
        playbackController.stop()
    }
}

// Collect playback state changes
internal suspend fun ReaderViewModel.collectIsPlayingEffect() {
    // collect never completes on its own; this suspends until the launching scope is cancelled.
    dataLayer.playbackController.isPlaying.collect { isPlaying ->
        setIsPlaying(isPlaying)
    }
}

// Collect remastering status
internal suspend fun ReaderViewModel.collectRemasterStatusEffect() {
    val dataLayer = dataLayer
    // The remaster pipeline is started before its status is collected so the first status is not
    // missed.
    dataLayer.audioRemaster.ensureStarted()
    dataLayer.audioRemaster.remasterStatus.collect { remasterStatus ->
        setShowRemasteredAudioMessage(remasterStatus)
    }
}

// Collect playback info
internal suspend fun ReaderViewModel.collectPlaybackInfoEffect() {
    // If playbackInfo is null nothing is collected and the effect returns at once; a null item
    // turns the enhanced-audio flag off.
    dataLayer.playbackController.playbackInfo?.collect { playbackInfo ->
        setIsUsingEnhancedAudio(playbackInfo?.hasEnhancedAudio ?: false)
    }
}
