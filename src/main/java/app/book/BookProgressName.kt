package app.book

/** A book's progress together with its percent and time left, under the name the player uses. */
typealias BookProgress = bookmodels.BookProgressWithAdditionalData
