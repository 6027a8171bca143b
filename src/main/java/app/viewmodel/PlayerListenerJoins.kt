package app.viewmodel

import com.welnorio.services.FMediaLibraryService

// The media service's members under the names its player listener (PlayerListener) calls.

/** The service holds its library session (until onDestroy releases it). */
val FMediaLibraryService.isActive: Boolean get() = player != null

/** The session's buttons show the speed and whether there is a next section: they are rebuilt. */
fun FMediaLibraryService.refreshPlaybackState() = updateCustomLayout()
