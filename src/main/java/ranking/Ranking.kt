package ranking

import app.coroutines2.ScoredItem

/** The best [limit] matches (fuzzywuzzy's top-k), best first. */
fun <T> refineMatches(matches: List<ScoredItem<T>>, limit: Int): List<ScoredItem<T>> =
    matches.sortedDescending().take(limit)
