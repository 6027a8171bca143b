/*
 * Gives subclasses a Media3 download service that uses the one shared download manager, sets no
 * scheduler, and builds its progress notification from the current download list.
 */
package unnamed

import android.app.Notification
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import com.welnorio.R

/**
 * The app's download service base: Media3's DownloadService run in the background (the app's
 * download requests ask for no foreground), over the shared download manager.
 */
abstract class BaseDownloadService : DownloadService(FOREGROUND_NOTIFICATION_ID_NONE) {
    /**
     * Returns the shared manager from DownloadComponents, which builds it on first use with this
     * service as the context.
     */
    override fun getDownloadManager(): DownloadManager = DownloadComponents.getDownloadController(this)

    /**
     * With no Scheduler, Media3 cannot restart the service on its own when download requirements
     * become met.
     */
    override fun getScheduler(): Scheduler? = null

    /**
     * The notification goes on the "downloads" channel with no content intent or message, listing
     * the given downloads and the unmet requirements.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        DownloadNotificationHelper(this, "downloads")
            .buildProgressNotification(this, R.drawable.notification_icon, null, null, downloads, notMetRequirements)
}
