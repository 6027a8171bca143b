package app.data

import app.account.ProfileLoader
import app.account.UserRepository
import app.book2.BookRepository

/**
 * The part of the app's data layer that the write-review screen reads: the user's ratings and
 * reviews (kept on the device and in the user's cloud document), the signed-in account and the
 * catalogue's books. The whole data layer (app.fetch.ReaderViewModel) is out of the build (README).
 */
class DataLayer(
    val userBookData: UserRepository,
    val accountStore: ProfileLoader,
    val bookRepository: BookRepository,
)
