package app.data.keys

/** The review's fields that are stored per book (text, anonymous user id). */
typealias StringKey = app.coroutine.ReviewField
