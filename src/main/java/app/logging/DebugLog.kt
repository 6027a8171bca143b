package app.logging

import android.util.Log

/** Debug and error logging tagged with the caller's class name. */
object DebugLog {
    fun debug(caller: Any, message: String) {
        Log.d(caller::class.java.simpleName, message)
    }

    fun error(caller: Any, message: String) {
        Log.e(caller::class.java.simpleName, message)
    }
}
