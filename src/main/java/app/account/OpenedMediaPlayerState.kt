/*
 * Immutable snapshot of an opened player. PlaybackStarter builds one when playback starts, and
 * PlaybackEventHandler reads its status and enhanced-audio flag.
 */
package app.account

import bookmodels.BookId
import bookmodels.BookProgressWithAdditionalData

internal data class OpenedMediaPlayerState(
    val mediaPlayerStatus: PlaybackStatus,
    val lastIsPlayingStatus: Boolean,
    val bookId: BookId,
    val sectionIndex: Int,
    val currentFirstTitleForDisplay: String,
    val currentSecondTitleForDisplay: String,
    val playbackSpeed: Float,
    val isUsingEnhancedAudio: Boolean,
    val bookProgressWithAdditionalData: BookProgressWithAdditionalData
)
