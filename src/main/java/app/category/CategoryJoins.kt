// The names that the category screen's list (app/actions/CategoryScreenContent variant 1) reads,
// joined to the category screen's view model and state (app/books/screen).
package app.category

import app.account.BooksProgressData
import app.books.screen.CategoryState
import app.ids.toBookId

/** The category's view model, which the list's header (SectionHeader kind 12) reads. */
typealias CategoryHandlers = app.books.screen.CategoryViewModel

/**
 * Only an alias: CategoryUiState and CategoryState are the same type, and either name works
 * wherever the other is expected.
 */
typealias CategoryUiState = CategoryState

/** The catalogue's books by their ids. */
val CategoryState.sections get() = bookStaticDataMapping.mapKeys { it.key.toBookId() }

/**
 * Unlike sections and extras, which run mapKeys and build a new BookId-keyed map on every read,
 * details returns the state's booksProgressData directly.
 */
val CategoryState.details: BooksProgressData get() = booksProgressData

/** Each book's progress by its id. */
val BooksProgressData.values get() = bookStates

/** As Discover's shelf takes it (its isLoading), the premium state. */
val CategoryState.isRefreshing: Boolean get() = isPremiumUser

/** The books' cover URLs by their ids. */
val CategoryState.extras get() = librivoxCoverJpgUrlMapping.mapKeys { it.key.toBookId() }
