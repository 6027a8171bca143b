/*
 * lazy builds AppServices with this application once, on the first read of services.value, under
 * lazy's default synchronized mode.
 */
package com.welnorio.application

import android.app.Application
import unnamed.AppServices

/**
 * The application class that the manifest names. It holds the app's services, built on first use
 * (the launcher activity reads them when it handles its first intent).
 */
class FabulyApplication : Application() {
    @JvmField
    val services: Lazy<AppServices> = lazy { AppServices(this) }
}
