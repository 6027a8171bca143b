/*
 * Maps the view model's names for search state, suggestions and results onto the existing types,
 * and reads the book, premium and catalogue values the search uses under shorter names. All of
 * them are aliases or one-line forwarders, so nothing here holds state.
 */
package search

import app.book.Book
import app.database.BookQueries
import app.flow3.BookRepository

/** What an author-or-narrator suggestion is of (NONE: no suggestion). */
enum class SuggestionType { NONE, AUTHOR, NARRATOR }

/** The view model's and its collector's names for the search screen's state and its parts. */
typealias SearchUiState = SearchState
typealias SearchMatch = AuthorOrNarratorSuggestion
typealias MatchType = SuggestionType
typealias SearchResult = BookSearchResult

val BookSearchResult.id get() = bookId
/**
 * narrator and narratorId give only the result's first narrator.
 */
val BookSearchResult.narrator get() = firstNarrator
val BookSearchResult.narratorId get() = firstNarratorId

/** The premium repository's state, which the search screen reads as whether the user has Premium. */
val BookRepository.state get() = premiumState

/** The LibriVox catalogue's books. */
fun BookQueries.getAll() = selectAll()

/** The year that the search's region rule reads: the latest year of death of the book's authors. */
val Book.year: Long? get() = max_author_dod

/** The book's length in seconds. */
val Book.duration: Long get() = total_duration_seconds
