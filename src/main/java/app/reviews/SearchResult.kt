package app.reviews

/** The share of the book's ratings at each number of stars (0 to 1 each; all 0 with no ratings). */
data class SearchResult(
    val oneStar: Float = 0f,
    val twoStars: Float = 0f,
    val threeStars: Float = 0f,
    val fourStars: Float = 0f,
    val fiveStars: Float = 0f,
)
