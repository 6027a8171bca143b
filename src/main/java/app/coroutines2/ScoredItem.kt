/*
 * Holds a value with its score, index and label; ordering uses the score alone, so equal scores
 * compare as 0 whatever the index.
 */
package app.coroutines2

class ScoredItem<T>(val score: Int, val index: Int, val value: T, val label: String): Comparable<ScoredItem<T>>{
    override operator fun compareTo(other: ScoredItem<T>): Int {
        return score.compareTo(other.score)
    }

    override fun toString(): String {
        val string = "(string: $label, score: $score, index: $index)"
        return string
    }
}
