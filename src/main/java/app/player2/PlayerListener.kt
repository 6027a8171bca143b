/*
 * Turns player callbacks into app state and background work: each callback is logged under the
 * PLAYER trace, loading and playing flags are folded into the state flow of holder.source, and
 * follow-up suspend work is launched on that source's appScope. Errors, position jumps and end of
 * playback each launch a PlaybackSuspendLambda with a different integer argument, while item
 * transitions launch ScrollToIndexSuspend. onIsLoadingChanged depends on the lastIsPlayingStatus
 * that onIsPlayingChanged stores, so the two callbacks share that flag through the state. State
 * changes go through update, which may rerun its lambda when writes collide, so those lambdas only
 * compute a new value.
 */
package app.player2

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.account.NowPlayingState
import app.account.OpenedState
import app.account.PlaybackStatus
import app.account.PlaybackSuspendLambda
import app.account.launch
import app.account.position
import app.account.state
import app.components.ScrollToIndexSuspend
import app.logging.StartupTrace.PLAYER
import app.media.BookRepository
import app.media.currentIndex
import app.network.log
import app.network.reportError
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * holder supplies the source, with its state flow, scope and optional error listener, as well as
 * the last known position; mediaController is read only for its current index.
 */
class PlayerListener(val holder: NowPlayingState, val mediaController: BookRepository)
		: Player.Listener{

	/**
	 * Builds one message from the stack trace and the exception message, then picks a readable
	 * name for the code. The message is logged and reported, and the message and name are passed
	 * to the listener. Recovery work is launched whether or not a listener is set.
	 */
	override fun onPlayerError(error: PlaybackException) {
		val errorMessage = "PlaybackException stack trace: ${error.stackTraceToString()}. Playback error " +
				"message: ${error.message}."
		// Codes with no branch of their own fall to else: a value at or above
		// CUSTOM_ERROR_CODE_BASE is labelled custom, and anything below it, such as an unlisted
		// negative code, is labelled invalid.
		val errorCodeText =
				when (error.errorCode) {
					-100 -> "ERROR_CODE_DISCONNECTED"
					-6 -> "ERROR_CODE_NOT_SUPPORTED"
					-4 -> "ERROR_CODE_PERMISSION_DENIED"
					-3 -> "ERROR_CODE_BAD_VALUE"
					-2 -> "ERROR_CODE_INVALID_STATE"
					PlaybackException.ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED -> "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"
					PlaybackException.ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED -> "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"
					-110 -> "ERROR_CODE_CONTENT_ALREADY_PLAYING"
					-109 -> "ERROR_CODE_END_OF_PLAYLIST"
					-108 -> "ERROR_CODE_SETUP_REQUIRED"
					-107 -> "ERROR_CODE_SKIP_LIMIT_REACHED"
					-106 -> "ERROR_CODE_NOT_AVAILABLE_IN_REGION"
					-105 -> "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED"
					-104 -> "ERROR_CODE_CONCURRENT_STREAM_LIMIT"
					-103 -> "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED"
					-102 -> "ERROR_CODE_AUTHENTICATION_EXPIRED"
					PlaybackException.ERROR_CODE_UNSPECIFIED -> "ERROR_CODE_UNSPECIFIED"
					PlaybackException.ERROR_CODE_REMOTE_ERROR -> "ERROR_CODE_REMOTE_ERROR"
					PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> "ERROR_CODE_BEHIND_LIVE_WINDOW"
					PlaybackException.ERROR_CODE_TIMEOUT -> "ERROR_CODE_TIMEOUT"
					PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK -> "ERROR_CODE_FAILED_RUNTIME_CHECK"
					PlaybackException.ERROR_CODE_IO_UNSPECIFIED -> "ERROR_CODE_IO_UNSPECIFIED"
					PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
					PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
					PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE -> "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
					PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> "ERROR_CODE_IO_BAD_HTTP_STATUS"
					PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> "ERROR_CODE_IO_FILE_NOT_FOUND"
					PlaybackException.ERROR_CODE_IO_NO_PERMISSION -> "ERROR_CODE_IO_NO_PERMISSION"
					PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED -> "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
					PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE -> "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
					PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED -> "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
					PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED -> "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
					PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED -> "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
					PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
					PlaybackException.ERROR_CODE_DECODER_INIT_FAILED -> "ERROR_CODE_DECODER_INIT_FAILED"
					PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED -> "ERROR_CODE_DECODER_QUERY_FAILED"
					PlaybackException.ERROR_CODE_DECODING_FAILED -> "ERROR_CODE_DECODING_FAILED"
					PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
					PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED -> "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
					PlaybackException.ERROR_CODE_DECODING_RESOURCES_RECLAIMED -> "ERROR_CODE_DECODING_RESOURCES_RECLAIMED"
					PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED -> "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
					PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED -> "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
					PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED"
					PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED"
					PlaybackException.ERROR_CODE_DRM_UNSPECIFIED -> "ERROR_CODE_DRM_UNSPECIFIED"
					PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED -> "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
					PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED -> "ERROR_CODE_DRM_PROVISIONING_FAILED"
					PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR -> "ERROR_CODE_DRM_CONTENT_ERROR"
					PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED -> "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
					PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION -> "ERROR_CODE_DRM_DISALLOWED_OPERATION"
					PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR -> "ERROR_CODE_DRM_SYSTEM_ERROR"
					PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED -> "ERROR_CODE_DRM_DEVICE_REVOKED"
					PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED -> "ERROR_CODE_DRM_LICENSE_EXPIRED"
					else ->
						if (error.errorCode >= PlaybackException.CUSTOM_ERROR_CODE_BASE) "custom error code"
						else "invalid error code"
				}
		// The log line carries both texts, but reportError gets only the message, not the code
		// name.
		log("[FabulyMediaPlayerListener] onPlayerError($errorMessage, $errorCodeText)",
				PLAYER)
		reportError(errorMessage)
		val source = holder.source
		// errorListener is nullable, so with no listener this call is skipped and the launch below
		// still runs.
		source.errorListener?.invoke(errorMessage, errorCodeText)
		source.appScope.launch(block = PlaybackSuspendLambda(source, null, 1))
	}

	/**
	 * While loading, the status becomes LOADING. When loading ends, the status goes back to
	 * PLAYING or PAUSED using the stored flag. For example, loading true then false with
	 * lastIsPlayingStatus true gives LOADING, then PLAYING. The flag itself is left unchanged
	 * here.
	 */
	override fun onIsLoadingChanged(isLoading: Boolean) {
		log("[FabulyMediaPlayerListener] onIsLoadingChanged($isLoading)", PLAYER)
		holder.source.state.update {currentState ->
			// Only an opened player carries a media player state to update.
			if (currentState !is OpenedState)
				// Returning the same value leaves the flow unchanged, so collectors see no new
				// emission.
				return@update currentState
			val mediaPlayerState = currentState.openedMediaPlayerState
			val mediaPlayerStatus: PlaybackStatus
			if (isLoading)
				mediaPlayerStatus = PlaybackStatus.LOADING
			else
				if (mediaPlayerState.lastIsPlayingStatus)
					mediaPlayerStatus = PlaybackStatus.PLAYING
				else
					mediaPlayerStatus = PlaybackStatus.PAUSED
			// copy keeps every other field of the media player state and replaces only the status.
			OpenedState(mediaPlayerState.copy(mediaPlayerStatus = mediaPlayerStatus))
		}
	}

	/**
	 * Sets the status and the flag together, so a later end of loading can restore the right
	 * status. A playing change that arrives while loading replaces LOADING at once.
	 */
	override fun onIsPlayingChanged(isPlaying: Boolean) {
		log("[FabulyMediaPlayerListener] onIsPlayingChanged($isPlaying)", PLAYER)
		holder.source.state.update {currentState ->
			// Only an opened player carries a media player state to update.
			if (currentState !is OpenedState)
				return@update currentState
			val mediaPlayerState = currentState.openedMediaPlayerState
			val mediaPlayerStatus: PlaybackStatus
			val lastIsPlayingStatus:Boolean
			// true maps to PLAYING and true; false maps to PAUSED and false.
			if (isPlaying) {
				mediaPlayerStatus = PlaybackStatus.PLAYING
				lastIsPlayingStatus = true
			}
			else {
				mediaPlayerStatus = PlaybackStatus.PAUSED
				lastIsPlayingStatus = false
			}
			OpenedState(mediaPlayerState.copy(
					mediaPlayerStatus = mediaPlayerStatus,
					lastIsPlayingStatus = lastIsPlayingStatus))
		}
	}

	/**
	 * mediaItem and reason are ignored, and the index is read from mediaController instead.
	 */
	override fun onMediaItemTransition(mediaItem: MediaItem?, reason: @Player.MediaItemTransitionReason Int) {
		val currentIndex = mediaController.currentIndex
		log("[FabulyMediaPlayerListener] onMediaItemTransition($currentIndex)", PLAYER)
		val oldPosition = holder.position
		// The scroll is launched only when the index differs from holder.position, so a transition
		// that lands on the position already held launches nothing.
		if (currentIndex != oldPosition) {
			val source = holder.source
			source.appScope.launch(block = ScrollToIndexSuspend(holder, currentIndex, source, null))
		}
	}

	/**
	 * Runs for every discontinuity whatever its reason, and neither PositionInfo argument is read.
	 */
	override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
		log("[FabulyMediaPlayerListener] onSeekEvent()", PLAYER)
		val source = holder.source
		source.appScope.launch(block = PlaybackSuspendLambda(source, null, 2))
	}

	override fun onPlaybackStateChanged(playbackState: @Player.State Int) {
		// Only STATE_ENDED triggers work; idle, buffering and ready states are ignored here.
		if (playbackState == Player.STATE_ENDED) {
			log("[FabulyMediaPlayerListener] onFinishedPlaying()", PLAYER)
			val source = holder.source
			source.appScope.launch(block = PlaybackSuspendLambda(source, null, 0))
		}
	}
}
