package app.account

import bookmodels.BookId

// The types of BooksProgressData's lists, which exist nowhere, with the members their callers read.

/** A book of the user's library in the progress data: its id, as MyBooksMapper fills myBooks. */
typealias MyBooksItem = BookId

/** A book's progress in the progress data, as MyBooksMapper writes it. */
typealias BookState = app.ui.CacheEntry


/** My books' progress by book, under the name ActionHandler's recommendations kind reads it by. */
val BooksProgressData.booksProgress get() = bookStates
