// The packed home view model's (app.ui.SessionViewModel3) bridge calls into package DS.ui, which
// exist nowhere: written from its calls, each making the one call its types show.
package DS.ui

import android.content.SharedPreferences
import app.account.UserRepository
import app.ui.SessionViewModel3
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each object only forwards one call on its argument and holds no state of its own.
 */
object ViewBridge {
    @JvmStatic
    fun checkNotNull(value: Any?) {
        // Throws IllegalStateException on a null value and does nothing otherwise.
        kotlin.checkNotNull(value)
    }

    /** A packed string: it stays hidden (GUIDE, "Packed classes"). */
    @JvmStatic
    fun decodeString(data: ShortArray?, offset: Int, length: Int, key: Int): String = ""
}

object ChatRequestFactory {
    /** A packed string: it stays hidden. */
    @JvmStatic
    fun decodeString(data: ShortArray?, offset: Int, length: Int, key: Int): String = ""

    /** The view model's state flow. */
    @JvmStatic
    fun stateOf(model: SessionViewModel3): MutableStateFlow<Any?> = model.mutableState

    /**
     * Asks the preferences only whether the key is present; the value stored under it is never
     * read.
     */
    @JvmStatic
    fun containsKey(preferences: SharedPreferences, key: String?): Boolean = preferences.contains(key)
}

object AnimationBridge {
    /**
     * Reads the home view model's user repository for callers in other packages.
     */
    @JvmStatic
    fun userRepositoryOf(model: SessionViewModel3): UserRepository = model.userRepository
}
