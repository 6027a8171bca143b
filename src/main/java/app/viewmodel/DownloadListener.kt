/*
 * Relays Media3 download events. Each state change is sent as a local broadcast carrying the
 * download id, state and percent, and is then logged.
 */
package app.viewmodel

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import com.welnorio.android.FDownloadService

class DownloadListener(private val service: FDownloadService) : DownloadManager.Listener {
    /**
     * Tag for the idle message; the other messages use literal tags.
     */
    private val TAG = "MediaDownloadService"

    override fun onDownloadChanged(manager : DownloadManager, download: Download, exception: Exception?) {
        val state = download.state
        val id = download.request.id
        val percent = download.percentDownloaded

        // Broadcast the state change locally
        val intent = Intent("com.welnorio.android.DOWNLOAD_CHANGED").apply {
            putExtra("download_id", id)
            putExtra("download_state", state)
            putExtra("download_percent", percent)
        }
        LocalBroadcastManager.getInstance(service).sendBroadcast(intent)

        // Codes 0 to 4 follow the Media3 Download state constants. Any other state returns here
        // after the broadcast has already gone out, so it is broadcast but not logged.
        val logState = when(state) {
            0 -> "QUEUED"
            1 -> "STOPPED"
            2 -> "is DOWNLOADING ($percent%)"
            3 -> "COMPLETED"
            4 -> "FAILED"
            else -> return
        }
        // Only the failed state logs at error level, with the exception attached.
        if (state == 4) {
            Log.e("Downloading", "Download $id $logState", exception)
        } else {
            Log.d("Downloading", "Download $id $logState")
        }
    }

    override fun onDownloadRemoved(manager : DownloadManager, download: Download) {
        Log.d("MediaDownloadService", "Download removed: ${download.request.id}")
    }

    override fun onIdle(manager : DownloadManager) {
        Log.d(TAG, "DownloadManager is idle.")
    }
}
