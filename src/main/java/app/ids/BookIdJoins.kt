package app.ids

import bookmodels.BookId
import bookmodels.BookIdId
import bookmodels.BookIdLibrivoxId

/** A route's book id back as a BookId: a number is a LibriVox book, any other id the catalogue's (as BookId.value writes it). */
fun String.toBookId(): BookId = toLongOrNull()?.let { BookIdLibrivoxId(it) } ?: BookIdId(this)
