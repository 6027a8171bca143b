package app.book.ui

/**
 * Holds one review for display. verified marks whether the current user wrote it.
 */
data class ReviewData(
    val username: String,
    val rating: Int,
    val text: String,
    val verified: Boolean
)
