package app.coroutines2

class ScoredItem(val score: Int, val index: Int, val value: Any?, val label: String): Comparable<ScoredItem>{
    /**
     * Only score is compared; index and value play no part, so items with equal scores compare as
     * 0.
     */
    override operator fun compareTo(other: ScoredItem): Int {
        return score.compareTo(other.score)
    }

    override fun toString(): String {
        val string = "(string: $label, score: $score, index: $index)"
        return string
    }
}
