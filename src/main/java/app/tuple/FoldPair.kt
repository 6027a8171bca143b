package app.tuple

/**
 * Six values combined into one (the tuple that ActionHandler kind 11 takes: the user's books with
 * their progress, their status rows, the recommendations, the catalogue's books, a flag and the
 * app's state).
 */
data class FoldPair(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
)
