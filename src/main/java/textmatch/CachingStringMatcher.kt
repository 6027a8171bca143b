/*
 * Routes each normalized comparison to computeCached with a per-instance score cache.
 */
package textmatch

import app.coroutines2.Labeler
import scoring.DefaultScoreFunction

/**
 * Mode 0 makes backing a StringNormalizer, which h0 passes to compareNormalized.
 */
abstract class CachingStringMatcher : PlayerBase(0) {
    @JvmField
    val cache: DefaultScoreFunction = DefaultScoreFunction(20);

    final override fun compareNormalized(a: String, b: String, c: StringNormalizer): Int {
        var a1 = cache;
        return (computeCached(a, b, a1, c));
    }

    abstract fun computeCached(a: String, b: String, c: ScoreFunction, normalizer: Labeler): Int;
}
