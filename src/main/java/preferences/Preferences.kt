// The settings the font sheet (app/components/SettingChangeHandler) writes, under its names (their
// writes are in app/components/PlayerSettingsJoins.kt).
package preferences

/**
 * Plain aliases, so each preference name is the same type as its setting class.
 */
typealias StringPreference = app.coroutine.StringSetting
typealias IntPreference = app.coroutine.IntSetting
