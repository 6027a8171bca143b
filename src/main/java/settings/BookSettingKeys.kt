package settings

// A book's own settings, under the names the book details view model reads them by.

/** A book's on/off flags (voted, use the enhanced audio). */
typealias BooleanSettingKey = app.coroutine.BookFlag

/** A book's number settings (the user's rating). */
typealias IntSettingKey = app.coroutine.RatingField

/** A book's text settings (the user's review). */
typealias StringSettingKey = app.coroutine.ReviewField
