package app.log

import android.util.Log

/** Debug logging tagged with the caller's class name. */
object DebugLog {
    fun debug(caller: Any, message: String) {
        Log.d(caller::class.java.simpleName, message)
    }
}
