package app.coroutines

/** The user's on/off settings (app.coroutine.BoolSetting), under the name the reader reads them by. */
typealias LoadBlock = app.coroutine.BoolSetting
