/*
 * Reaches the data layer's user lists, premium checker and static book data under the names the
 * library view model reads. audioQueue and sessionController return the same store, and
 * bookRepository returns its receiver, so reads through either name share one state.
 */
package app.fetch

import app.book.BookStatus
import app.book2.BookStaticDataRepository
import app.book2.UserBookLists
import app.flow3.PremiumChecker
import app.flow3.PremiumState
import bookmodels.BookId
import kotlinx.coroutines.flow.StateFlow

// The data layer's parts under the names the library's view model (app.bookdetail.BookViewModel)
// reads them by: the user's book lists, the premium repository, the catalogue's book data.

val ReaderViewModel.audioQueue: UserBookLists get() = staticDataRepository.store
val UserBookLists.state: StateFlow<Map<BookId, BookStatus>> get() = statuses
val ReaderViewModel.sessionController: UserBookLists get() = staticDataRepository.store
val UserBookLists.books: StateFlow<List<BookId>> get() = libraryBooks
val ReaderViewModel.playerState: PremiumChecker get() = accountRepository
val PremiumChecker.bookRepository: PremiumChecker get() = this
/**
 * The cast is unchecked: a premiumState with another element type fails only when a value is read
 * as PremiumState.
 */
@Suppress("UNCHECKED_CAST")
val PremiumChecker.state: StateFlow<PremiumState> get() = premiumState as StateFlow<PremiumState>
val ReaderViewModel.bookLoader: BookStaticDataRepository get() = staticDataRepository
val BookStaticDataRepository.state get() = processedMetadata
val BookStaticDataRepository.mutableState get() = librivoxCoverUrls
