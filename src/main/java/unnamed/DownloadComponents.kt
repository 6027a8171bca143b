/*
 * Creates the download database, cache and manager lazily and keeps each in a static field, so
 * every later call returns the same instance. getDownloadController builds on getCache, which
 * builds on getDatabase, so the first call of any of them creates what it needs below it. All
 * three lock the same object's monitor, so concurrent first calls cannot make two instances, and
 * the nested calls simply re-enter that lock.
 */
package unnamed

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadManager
import com.welnorio.services.FDownloadService
import java.io.File
import java.util.concurrent.Executors

/**
 * The download cache, its database and the download manager, each made once and kept in
 * FDownloadService's static fields, so that playback (FMediaLibraryService) and downloads share them.
 */
object DownloadComponents {
    /**
     * The provider is made with the application context, so it holds on to no activity or service.
     */
    @JvmStatic
    @Synchronized
    fun getDatabase(context: Context): DatabaseProvider =
        FDownloadService.downloadDatabase ?: StandaloneDatabaseProvider(context.applicationContext)
            .also { FDownloadService.downloadDatabase = it }

    /** The cache that downloads are written to, in the app's files folder, never evicted. */
    @JvmStatic
    @Synchronized
    fun getCache(context: Context): Cache {
        FDownloadService.downloadCache?.let { return it }
        // The folder is fixed on first use: external app files when available, otherwise internal
        // files. Later calls reuse it even if storage changes.
        val directory = FDownloadService.downloadDirectory
            ?: (context.getExternalFilesDir(null) ?: context.filesDir).also { FDownloadService.downloadDirectory = it }
        // Media3 allows one SimpleCache per folder in a process, so this must run only once, which
        // the field check above ensures. The files go in a "downloads" subfolder.
        return SimpleCache(File(directory, "downloads"), NoOpCacheEvictor(), getDatabase(context))
            .also { FDownloadService.downloadCache = it }
    }

    @JvmStatic
    @Synchronized
    fun getDownloadController(context: Context): DownloadManager {
        // Once built, the manager is returned as it is, so the pool below is made only on the
        // first build.
        FDownloadService.downloadController?.let { return it }
        if (FDownloadService.upstreamFactory == null) {
            FDownloadService.upstreamFactory = DefaultHttpDataSource.Factory()
        }
        // The fixed pool of six threads is the executor the manager runs its downloads on.
        return DownloadManager(
            context.applicationContext,
            getDatabase(context),
            getCache(context),
            FDownloadService.upstreamFactory!!,
            Executors.newFixedThreadPool(6),
        ).also { FDownloadService.downloadController = it }
    }
}
