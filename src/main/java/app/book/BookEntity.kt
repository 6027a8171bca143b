package app.book

/** A book of the LibriVox catalogue's book table under the name the search reads it by. */
typealias BookEntity = Book

