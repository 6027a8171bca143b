package logging

import android.util.Log

/** Logging helpers that the callers reach as extension and top-level functions. */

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
