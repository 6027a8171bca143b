/*
 * Thin wrapper that forwards every read and write to one SharedPrefs file named "settings". The
 * typed helpers at the end only derive the key: booleanSettingKey gives it for an on/off setting,
 * and reviewLastUpdatedKey with the book id and timestamp field gives it for a review's time. The
 * same setting therefore always lands under the same key.
 */
package app.bridge

import android.content.Context
import app.coroutine.BoolSetting
import app.coroutine.ReviewTimestamp
import app.image2.SharedPrefs
import app.keys.booleanSettingKey
import app.keys.reviewLastUpdatedKey
import app.keys.reviewTimestampField

/**
 * The user's settings on the device (kind 2), which the user repository (app.account.UserRepository)
 * reads and writes by key: [target] is the app's settings file.
 */
class StorageHolder(context: Context, @JvmField val kind: Int) {
    @JvmField
    val target: SharedPrefs = SharedPrefs(context, "settings")

    /** The settings file, under the name the data layer reads it by. */
    val backend: SharedPrefs get() = target

    fun getBoolean(key: String, default: Boolean): Boolean = target.getBoolean(key, default)

    fun getInt(key: String, default: Int): Int = target.getInt(key, default)

    fun getString(key: String): String? = target.getString(key)

    fun setBoolean(key: String, value: Boolean) = target.setBoolean(key, value)

    /**
     * Takes the value before the key, the reverse of the other setters, to match target.setInt;
     * the typed arguments keep a swapped call from compiling.
     */
    fun setInt(value: Int, key: String) = target.setInt(value, key)

    fun setString(key: String, value: String) = target.setString(key, value)

    /** Stores an on/off setting (the user repository stores every one of them through this). */
    fun setDarkMode(setting: BoolSetting, value: Boolean) = target.setBoolean(booleanSettingKey(setting), value)

    /** Stores when the review of [bookId] was last changed, in milliseconds. */
    fun saveLastUpdated(timestamp: ReviewTimestamp, bookId: String, value: Long) =
        target.setLong(value, reviewLastUpdatedKey(bookId, reviewTimestampField(timestamp)))
}
