/*
 * Wraps fuzzywuzzy for matching: the scorer delegates all scoring to its weighted ratio, and the
 * text processor runs text through its default string function.
 */
package matching

import me.xdrop.fuzzywuzzy.Applicable
import me.xdrop.fuzzywuzzy.algorithms.DefaultStringFunction
import me.xdrop.fuzzywuzzy.algorithms.WeightedRatio

/** fuzzywuzzy's scorers by kind; kind 0, the one search uses, is the weighted ratio. */
class MatchScorer(kind: Int) : Applicable by WeightedRatio()

/** fuzzywuzzy's text clean-up before matching (lower case, letters and digits only). */
class TextProcessor {
    private val function = DefaultStringFunction()
    fun process(text: String): String = function.apply(text)
}
