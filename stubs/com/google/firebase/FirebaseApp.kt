// Stand-in for Firebase's app registry (Firebase is not served): the default app holds the
// application context that the other Firebase stand-ins are built from. It is created by
// FirebaseInitProvider (as Firebase's own provider does at process start) or by initializeApp.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context, val name: String) {
    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"
        private val apps = HashMap<String, FirebaseApp>()

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp = synchronized(apps) {
            apps.getOrPut(DEFAULT_APP_NAME) { FirebaseApp(context.applicationContext ?: context, DEFAULT_APP_NAME) }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = synchronized(apps) {
            apps[DEFAULT_APP_NAME] ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.")
        }
    }
}
