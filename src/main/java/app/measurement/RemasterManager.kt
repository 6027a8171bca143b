/*
 * Keeps a per-book on/off switch in the user's settings. Every read and write goes through a
 * UserRepository under BookFlag.USE_ENHANCED, keyed by the book's id as text. No state is held
 * here beyond the settings object itself.
 */
package app.measurement

import app.account.UserRepository
import app.coroutine.BookFlag
import app.lambdas.BookRepository2
import bookmodels.BookId

/**
 * Whether a book plays its remastered (enhanced) audio: the book's USE_ENHANCED flag of the user's
 * settings. The media-player repository is given it as its player settings.
 */
class RemasterManager(@JvmField val preferences: Any?) : BookRepository2 {
    /**
     * The cast runs on every access, so a preferences value that is null or not a UserRepository
     * throws on the first call, not at construction.
     */
    private val settings get() = preferences as UserRepository

    /**
     * The key is the id's text form; for example, id 42 reads the flag under "42".
     */
    fun isRemasterEnabled(book: BookId): Boolean = settings.isBookFlagSet(BookFlag.USE_ENHANCED, book.id.toString())

    fun enableRemaster(book: BookId) = settings.setBookFlag(BookFlag.USE_ENHANCED, book.id.toString(), true)

    /**
     * This writes false under the same key that enableRemaster sets to true.
     */
    fun disableRemaster(book: BookId) = settings.setBookFlag(BookFlag.USE_ENHANCED, book.id.toString(), false)
}
