package com.welnorio.android

/** The app's download service, under the package name some files import it by. */
typealias FDownloadService = com.welnorio.services.FDownloadService

/** The app's media service, under the package name some files import it by. */
typealias FMediaLibraryService = com.welnorio.services.FMediaLibraryService
