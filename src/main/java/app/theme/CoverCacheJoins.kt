/*
 * Lets cover code drop, request and await one book's URL in the repository's librivoxCoverUrls
 * state.
 */
package app.theme

import app.book2.BookRepository
import bookmodels.BookIdLibrivoxId
import kotlinx.coroutines.flow.first

// The catalogue repository's LibriVox cover URLs under the names the cover's colour theme
// (CoverUrlLoader) reads them by.

val BookRepository.coverCache get() = this

/** The book's cover URL leaves the map, so a new request's URL is awaited afresh. */
fun BookRepository.remove(book: BookIdLibrivoxId) {
    // Writes a copy without the book and leaves the previous map untouched.
    librivoxCoverUrls.value = HashMap(librivoxCoverUrls.value).apply { remove(book) }
}

fun BookRepository.request(book: BookIdLibrivoxId) = announceFullTextRequest(book)

/**
 * Suspends until an emitted map holds the book; the URL it maps to may still be null.
 */
suspend fun BookRepository.awaitCoverUrl(book: BookIdLibrivoxId): String? = librivoxCoverUrls.first { book in it }[book]
