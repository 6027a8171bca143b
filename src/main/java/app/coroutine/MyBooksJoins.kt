package app.coroutine

import app.book.BookStatusDao

/** The row write under the argument names that BooksLoadLambda (add to / remove from My books) gives. */
fun BookStatusDao.insertOrReplace(id: String, currentSectionId: Long?, currentPositionInMilliseconds: Long?, currentCharacterIndex: Long?, progressFraction: Double?, lastOpenedTimestamp: Long?, source: BookSource?, collection: BookCollection?) =
    insertOrReplace(id, currentSectionId, currentPositionInMilliseconds, currentCharacterIndex, progressFraction, lastOpenedTimestamp, source, collection)
