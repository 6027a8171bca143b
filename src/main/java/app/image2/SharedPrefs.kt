/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every setter opens its
 * own editor and applies it, so each write reaches memory at once and disk later, one write at a
 * time.
 */
package app.image2

import android.content.Context
import android.content.SharedPreferences

/** The app's settings file on the device: its SharedPreferences, read and written by key. */
class SharedPrefs(context: Context, name: String) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** The same preferences, under the name the user repository reads all entries by. */
    val editor: SharedPreferences get() = preferences

    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    /**
     * Null when the key is absent.
     */
    fun getString(key: String): String? = preferences.getString(key, null)

    fun setBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * The value comes before the key here, as in setLong, unlike setBoolean and setString.
     */
    fun setInt(value: Int, key: String) = preferences.edit().putInt(key, value).apply()

    fun setLong(value: Long, key: String) = preferences.edit().putLong(key, value).apply()

    fun setString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun remove2(key: String) = preferences.edit().remove(key).apply()
}
