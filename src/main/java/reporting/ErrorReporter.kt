/*
 * Sends handled failures to Android's log at error level.
 */
package reporting

import android.util.Log

/** Reports a handled failure (exists nowhere; written from its callers): logged as an error under the tag's name. */
object ErrorReporter {
    @JvmStatic
    fun report(tag: Any, message: String) {
        // A String tag is used as is; any other object is tagged by its class's simple name.
        Log.e(if (tag is String) tag else tag.javaClass.simpleName, message)
    }
}
