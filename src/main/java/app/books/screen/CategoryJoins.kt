/*
 * Extension properties give data-layer members the names CategoryViewModel reads. The two mapping
 * flows rekey each emitted map by idString, so ids whose text matches collapse into one entry, and
 * mapKeys keeps the last. genresHierarchy needs AppRuntime.readerViewModel to be set, since !!
 * throws NullPointerException while it is null.
 */
package app.books.screen

import app.account.BooksProgressData
import app.account.GenresRepository
import app.billing.reflect.AppRuntime
import app.book2.BookProcessedMetadata
import app.book2.BookStaticDataRepository
import app.book2.UserBookLists
import app.discover.getBookStates
import app.fetch.idString
import app.fetch.state
import app.flow3.BookRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The data layer's parts under the names CategoryViewModel reads them by.

val UserBookLists.booksProgressData: Flow<BooksProgressData> get() = getBookStates()

/**
 * The same object as the repository's state, not a copy.
 */
val BookRepository.premiumStatus get() = state

/** The catalogue's books by their ids' text, as the state keeps them. */
val BookStaticDataRepository.bookStaticDataMapping: Flow<Map<String, BookProcessedMetadata>>
    get() = processedMetadata.map { it.mapKeys { (id) -> id.idString() } }

val BookStaticDataRepository.librivoxCoverJpgUrlMapping: Flow<Map<String, String>>
    get() = librivoxCoverUrls.map { it.mapKeys { (id) -> id.idString() } }

/** The genres repository, which the data layer builds beside this repository. */
val BookStaticDataRepository.genresHierarchy: GenresRepository get() = AppRuntime.readerViewModel!!.genresRepository

val GenresRepository.state get() = carouselState
