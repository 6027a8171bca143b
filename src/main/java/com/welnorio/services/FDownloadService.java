package com.welnorio.services;

import java.io.File;

import unnamed.BaseDownloadService;
import unnamed.DownloadComponents;
import unnamed.DownloadController;
import unnamed.DownloadDatabase;
import unnamed.DownloadListener;
import unnamed.DownloadStatus;
import unnamed.MediaCache;
import unnamed.UpstreamSourceFactory;

/**
 * The static fields are shared with FMediaLibraryService, which lazily fills upstreamFactory.
 */
public final class FDownloadService extends BaseDownloadService {
    public static MediaCache downloadCache;
    public static File downloadDirectory;
    public static DownloadDatabase downloadDatabase;
    public static UpstreamSourceFactory upstreamFactory;
    public static DownloadController downloadController;
    public static final DownloadStatus status = new DownloadStatus();

    @Override
    public final void onCreate() {
        super.onCreate();
        // Each service creation adds a new DownloadListener to the controller returned for this
        // context.
        DownloadController controller = DownloadComponents.getDownloadController(this);
        DownloadListener listener = new DownloadListener();
        controller.listeners.add(listener);
    }
}
