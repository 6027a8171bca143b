package preferences

/** The translation target language's setting (ReaderCallback mode 0) under its name: a string setting. */
typealias PreferenceKey = app.coroutine.StringSetting
