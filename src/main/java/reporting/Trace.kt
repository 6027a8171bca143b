/*
 * Logs the receiver string at warning level, tagged with the trace's name.
 */
package reporting

import android.util.Log
import tracing.StartupTrace

/** Logs this message under the trace's area. */
fun String.logTrace(trace: StartupTrace) {
    Log.w(trace.name, this)
}
