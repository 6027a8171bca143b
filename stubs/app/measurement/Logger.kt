// Stand-in for Firebase Crashlytics' logger (Firebase is not served), under the package name the
// crash file store imports it by: debug and error lines to Android's log (and DictionaryLoader's
// error lines under their tag).
package app.measurement

import android.util.Log

class Logger private constructor() {
    /**
     * This stub always logs, whereas the Crashlytics logger writes a debug line only when its
     * level or Log.isLoggable allows it.
     */
    fun d(message: String) {
        Log.d("FirebaseCrashlytics", message)
    }

    fun e(message: String, throwable: Throwable?) {
        Log.e("FirebaseCrashlytics", message, throwable)
    }

    companion object {
        private val logger = Logger()

        @JvmStatic
        fun getLogger(): Logger = logger

        /** An error line under [tag] (DictionaryLoader kind 1's failed copy). */
        @JvmStatic
        fun error(tag: String, message: String) {
            Log.e(tag, message)
        }
    }
}
