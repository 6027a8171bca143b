/*
 * Forwards to stringSettingKey, so a setting maps to whatever key string that function builds.
 */
package common

import app.coroutine.StringSetting
import app.keys.stringSettingKey

/** A setting's key on the device (the translation repository's name for LazyKt's key builder). */
object KeyFunctions {
    fun preferenceKey(setting: StringSetting): String = stringSettingKey(setting)
}
