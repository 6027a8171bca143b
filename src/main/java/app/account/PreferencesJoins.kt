/*
 * Forwards the data layer's setting calls to UserRepository. Each function passes its setting, and
 * its default or new value, straight through, and refresh suspends while the settings reload from
 * the cloud.
 */
package app.account

import app.coroutine.BoolSetting
import app.coroutine.IntSetting

// The user repository under the name the data layer (app.fetch.ReaderViewModel) and its loop
// tasks give it, and its members under the names they call.

typealias PreferencesRepository = UserRepository

/**
 * Forwards to getSetting, so both names read a boolean setting in the same way.
 */
fun UserRepository.getBoolean(setting: BoolSetting, default: Boolean): Boolean = getSetting(setting, default)

fun UserRepository.getInt(setting: IntSetting, default: Int): Int = getIntSetting(setting, default)

/**
 * The write goes through setIntSetting, and its result is returned as is.
 */
fun UserRepository.setInt(setting: IntSetting, value: Int) = setIntSetting(setting, value)

/** Reads the signed-in user's settings back from the cloud. */
suspend fun UserRepository.refresh() = reloadFromCloud()
