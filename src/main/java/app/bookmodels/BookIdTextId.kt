package app.bookmodels

/** A catalogue book (its text and audio in the content bucket), under the name the reader uses. */
typealias BookIdTextId = bookmodels.BookIdId
