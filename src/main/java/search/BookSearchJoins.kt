/*
 * Gives search result and suggestion members the names that the search rows read, as extension
 * properties over the existing types.
 */
package search

import app.book2.BookProcessedMetadata
import bookmodels.BookId
import cymeria.models.BookMetadata

/** The search rows' names for the author-or-narrator suggestion and its type. */
typealias SearchSuggestion = AuthorOrNarratorSuggestion
typealias SearchSuggestionType = SuggestionType

/**
 * Each property only reads the member of the same meaning.
 */
val SearchSuggestion.type get() = suggestionType
val SearchSuggestion.text get() = suggestionText

/** The result's average rating (null when the book has none). */
val BookSearchResult.rating get() = averageRating

/** The details line of a result: the book's length in seconds. */
val BookSearchResult.details get() = durationInSeconds

/** The result is the book the row shows; its id is the result's book id. */
val BookSearchResult.book get() = this

/** The books' static data, which the state holds keyed by book id. */
@Suppress("UNCHECKED_CAST")
val SearchState.bookData get() = bookStaticDataMapping as Map<BookId, Any>

/** A book's static data entry, where the mapping holds its processed metadata. */
val Any.entry: BookProcessedMetadata? get() = this as? BookProcessedMetadata

/**
 * this?.metadata reaches the member property, since a member wins over an extension of the same
 * name, so the getter does not call itself; a null entry gives null.
 */
val BookProcessedMetadata?.metadata: BookMetadata? get() = this?.metadata
