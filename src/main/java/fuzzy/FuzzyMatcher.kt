/*
 * Turns a list of choices into scored, ranked matches: each choice is mapped to text, scored,
 * filtered, sorted and then trimmed.
 */
package fuzzy

import app.coroutines2.ScoredItem
import me.xdrop.fuzzywuzzy.Applicable

/** Fuzzy matching of a query against choices (fuzzywuzzy's extractor): choices that score at least [cutoff], best first, at most [limit]. */
class FuzzyMatcher(private val cutoff: Int) {
    fun <T> extract(query: String, choices: List<T>, toText: (T) -> String, scorer: Applicable, limit: Int): List<ScoredItem<T>> =
        choices.mapIndexedNotNull { index, choice ->
            val text = toText(choice)
            val score = scorer.apply(query, text)
            // A cutoff of 60 keeps a score of 60 and drops 59. index is the choice's position in
            // the input list.
            if (score >= cutoff) ScoredItem(score, index, choice, text) else null
        }.sortedDescending().take(limit)
}
