package com.welnorio.android

/**
 * The app's download service, under the package name some files import it by. The app's own
 * service (com.welnorio.services.FDownloadService) is not in the build yet; until it is, the
 * name stands for Media3's DownloadService that it extends.
 */
typealias FDownloadService = androidx.media3.exoplayer.offline.DownloadService
