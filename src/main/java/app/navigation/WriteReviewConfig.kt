/*
 * Route object for the write-review screen, holding a book id, a default rating kept as text and a
 * route string. Equality, hashing and toString ignore the route, and WriteReviewConfigSerializer
 * encodes it.
 */
package app.navigation

import kotlinx.serialization.Serializable

@Serializable(with = WriteReviewConfigSerializer::class)
class WriteReviewConfig internal constructor(val bookId: String, val defaultUserRating: String, val route: String) :
    ScreenConfig() {

    /**
     * The route is "reviews/<bookId>", so "42" gives "reviews/42"; the rating plays no part in it.
     */
    constructor(bookId: String, defaultUserRating: String) : this(bookId, defaultUserRating, "reviews/$bookId")

    override fun hashCode(): Int {
        return (this.bookId.hashCode() * 31) + this.defaultUserRating.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WriteReviewConfig) return false
        val writeReviewConfig = other
        if (this.bookId != writeReviewConfig.bookId) return false
        return this.defaultUserRating == writeReviewConfig.defaultUserRating
    }

    override fun toString(): String {
        return "WriteReviewConfig(bookId=${this.bookId}, defaultUserRating=${this.defaultUserRating})"
    }
}
