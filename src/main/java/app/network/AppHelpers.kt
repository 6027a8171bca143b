package app.network

import android.util.Log

/** The app's log helper, as the reviews screens call it: an info line under a tag. */
object AppHelpers {
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }
}
