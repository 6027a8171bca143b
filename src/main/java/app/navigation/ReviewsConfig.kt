/*
 * Route object for a reviews screen, holding a book id and a route derived as "reviews/<bookId>",
 * so "42" gives "reviews/42". Equality, hashing and toString use the book id alone, and
 * ReviewsConfigSerializer encodes it.
 */
package app.navigation

import kotlinx.serialization.Serializable

@Serializable(with = ReviewsConfigSerializer::class)
class ReviewsConfig internal constructor(val bookId: String, val route: String) : ScreenConfig() {

    constructor(bookId: String) : this(bookId, "reviews/$bookId")

    override fun hashCode(): Int {
        return this.bookId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewsConfig) return false
        val reviewsConfig = other
        return this.bookId == reviewsConfig.bookId
    }

    override fun toString(): String {
        return "ReviewsConfig(bookId=${this.bookId})"
    }
}
