/*
 * Route object for the book cover screen, holding a book id, a shared-bounds prefix and a route
 * string. Equality, hashing and toString use only the first two, and BookCoverConfigSerializer
 * encodes it.
 */
package app.navigation

import kotlinx.serialization.Serializable

@Serializable(with = BookCoverConfigSerializer::class)
class BookCoverConfig internal constructor(val bookId: String, val sharedBoundsPrefix: String, val route: String) :
    ScreenConfig() {

    /**
     * Derives the route from the id, so bookId "42" gives "books/42".
     */
    constructor(bookId: String, sharedBoundsPrefix: String) : this(bookId, sharedBoundsPrefix, "books/$bookId")

    override fun hashCode(): Int {
        return (this.bookId.hashCode() * 31) + this.sharedBoundsPrefix.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookCoverConfig) return false
        val bookCoverConfig = other
        if (this.bookId != bookCoverConfig.bookId) return false
        return this.sharedBoundsPrefix == bookCoverConfig.sharedBoundsPrefix
    }

    override fun toString(): String {
        return "BookCoverConfig(bookId=${this.bookId}, sharedBoundsPrefix=${this.sharedBoundsPrefix})"
    }
}
