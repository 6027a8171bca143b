package app.coroutine

/** The user's string settings (display name, font), under the name the write-review form reads them by. */
typealias ConfigKeys = StringSetting
