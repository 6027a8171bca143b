/*
 * Mirrors the download manager's reports into an observable map keyed by request id: the listener
 * adds or replaces an entry on each change and drops it on removal.
 */
package unnamed

import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.flow.MutableStateFlow

/** The downloads the app knows of, by content id (a book's track id), with their state and progress. */
class DownloadStatus {
    @JvmField
    val downloads = MutableStateFlow<Map<String, Download>>(emptyMap())
}

/** Keeps FDownloadService.status up to date as the download manager reports. */
class DownloadListener : androidx.media3.exoplayer.offline.DownloadManager.Listener {
    override fun onDownloadChanged(downloadManager: androidx.media3.exoplayer.offline.DownloadManager, download: Download, finalException: Exception?) {
        val status = com.welnorio.services.FDownloadService.status.downloads
        // Each event builds a new map and assigns it, so collectors see a new value, and a later
        // report for the same id replaces the earlier entry.
        status.value = status.value + (download.request.id to download)
    }

    override fun onDownloadRemoved(downloadManager: androidx.media3.exoplayer.offline.DownloadManager, download: Download) {
        val status = com.welnorio.services.FDownloadService.status.downloads
        // Removing an id that is absent leaves an equal map, which StateFlow does not emit again.
        status.value = status.value - download.request.id
    }
}
