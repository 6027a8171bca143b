/*
 * Aliases the reader's setting key names onto app.coroutine's settings and converts a string
 * setting to its stored key.
 */
package app.settings

import app.coroutine.StringSetting
import app.keys.stringSettingKey

// The user's settings (app.coroutine), under the names the reader reads them by.

typealias PrefKey = StringSetting
typealias IntPrefKey = app.coroutine.IntSetting

/** The setting's key in the settings file. */
fun StringSetting.toPreferenceKey(): String = stringSettingKey(this)
