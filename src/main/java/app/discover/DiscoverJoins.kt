package app.discover

import app.book2.BookStaticDataRepository
import app.book2.UserBookLists
import app.fetch.ReaderViewModel
import app.fetch.audioQueue
import app.fetch.bookLoader
import app.fetch.bookRepository
import app.fetch.playerState
import app.fetch.state
import app.flow3.PremiumChecker

// The data layer's parts under the getter names the discover view model reads them by; the
// state's book, status row and book data under its names.

fun ReaderViewModel.getAudioQueue(): UserBookLists = audioQueue
fun UserBookLists.getBookStates() = statuses
fun ReaderViewModel.getPlayerState(): PremiumChecker = playerState
val PremiumChecker.e: PremiumChecker get() = bookRepository
fun PremiumChecker.getPremiumState() = state
fun ReaderViewModel.getBookLoader(): BookStaticDataRepository = bookLoader
fun BookStaticDataRepository.getBookStaticDataMapping() = processedMetadata
fun ReaderViewModel.getOfflineRepository(): UserBookLists = staticDataRepository.store
fun UserBookLists.getMyBooks() = libraryBooks

/** A book of the user's library, by its id. */
typealias Book = bookmodels.BookId

/** A book's status row of the user database (progress, download, shelf). */
typealias BaseBookRepository = app.book.BookStatus

/** A book's catalogue metadata (title, author, narrators). */
typealias BookInfo = app.book2.BookProcessedMetadata
