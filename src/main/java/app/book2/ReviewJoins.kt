package app.book2

/** A book's catalogue metadata (title, author, ratings, type), as the reviews state names it. */
typealias BookMetadata = cymeria.models.BookMetadata
