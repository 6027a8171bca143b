package core

/** A user's text setting (the translation repository's name for it). */
typealias SettingKey = app.coroutine.StringSetting
