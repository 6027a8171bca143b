/*
 * Runs the media download service and keeps the download objects in static fields, so
 * FMediaLibraryService reads the same cache and HTTP factory. On creation, the service attaches a
 * new DownloadListener to the shared DownloadManager from DownloadComponents. The static
 * getDownloadManager gives other code that same manager.
 */
package com.welnorio.services;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.io.File;

import unnamed.BaseDownloadService;
import unnamed.DownloadComponents;
import unnamed.DownloadListener;
import unnamed.DownloadStatus;

public final class FDownloadService extends BaseDownloadService {
    /**
     * These statics belong to the process, not to one service instance. FMediaLibraryService fills
     * upstreamFactory lazily if it is still null.
     */
    public static Cache downloadCache;
    public static File downloadDirectory;
    public static DatabaseProvider downloadDatabase;
    public static DefaultHttpDataSource.Factory upstreamFactory;
    public static DownloadManager downloadController;
    public static final DownloadStatus status = new DownloadStatus();

    @Override
    public final void onCreate() {
        super.onCreate();
        DownloadManager controller = DownloadComponents.getDownloadController(this);
        DownloadListener listener = new DownloadListener();
        // A fresh listener is added each time onCreate runs, so several creations in one process
        // register several listeners.
        controller.addListener(listener);
    }

    /** The download manager shared by this service and the media controller (app.search.SearchManager). */
    public static DownloadManager getDownloadManager(Context context) {
        return DownloadComponents.getDownloadController(context);
    }

}
