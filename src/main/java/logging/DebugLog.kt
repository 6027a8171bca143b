package logging

import android.util.Log

/** Debug logging tagged with the caller's class name. */
object DebugLog {
    fun log(caller: Any, message: String) {
        Log.d(caller::class.java.simpleName, message)
    }
}

fun Any.debug(message: String) {
    Log.d(this::class.java.simpleName, message)
}

fun Any.error(message: String) {
    Log.e(this::class.java.simpleName, message)
}

fun logError(message: String) {
    Log.e("Fabuly", message)
}

fun logWarning(message: String) {
    Log.w("Fabuly", message)
}
