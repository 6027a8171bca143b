/*
 * Writes warnings and errors to Android's log at warn and error level, tagged with the given
 * startup trace's name.
 */
package app.context

import android.util.Log
import app.diagnostics.StartupTrace

/** Reports warnings and errors of an area of the app to the log. */
object AppContexts {
    fun warn(message: String, trace: StartupTrace) {
        Log.w(trace.name, message)
    }

    fun reportError(message: String, trace: StartupTrace) {
        Log.e(trace.name, message)
    }
}
