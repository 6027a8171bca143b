// Stand-in for Firebase Crashlytics' process details (Firebase is not served): the name of the
// running process, as Android reports it.
package com.google.firebase.crashlytics.internal

import android.app.Application
import android.content.Context

object ProcessDetailsProvider {
    class ProcessDetails(@JvmField val processName: String)

    @JvmStatic
    fun getCurrentProcessDetails(context: Context): ProcessDetails =
        ProcessDetails(Application.getProcessName() ?: context.packageName)
}
