/*
 * Serves one of two jobs, chosen by the constructor used: kind 0 composes the bookmark navigator
 * over the delimiter list, while kind 1 searches a text from a start index for the earliest
 * case-sensitive delimiter and returns its position and length, or null.
 */
package app.dictionary.ui

import androidx.compose.runtime.Composer

/** Composes the delimiter list, or finds the first delimiter occurrence; [kind] selects which. */
class DelimitedRangeFinder : Function2<Any?, Any?, Any?> {
    val kind: Int
    val delimiters: List<String>

    /**
     * The marker argument is not stored; calling this constructor only selects kind 0.
     */
    constructor(marker: Int, delimiters: List<String>) {
        kind = 0
        this.delimiters = delimiters
    }

    constructor(delimiters: List<String>) {
        kind = 1
        this.delimiters = delimiters
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changedFlags = q1.r_2.G(7)
                ReaderComposables.bookmarkNavigator(
                    delimiters,
                    e2.o_2.b,
                    composer,
                    changedFlags
                )
                return Unit
            }
            else -> {
                val text: CharSequence = p1 as CharSequence
                val startIndex = p2 as Int
                val phrases = delimiters
                val result: Pair<Int, String>? = when {
                    // A single delimiter is found with indexOf, which gives the same result the
                    // scan below would.
                    phrases.size == 1 -> {
                        val delim = phrases.single()
                        val index = text.indexOf(delim, startIndex, false)
                        if (index >= 0) index to delim else null
                    }
                    else -> run {
                        // Negative starts are clamped to 0. The range includes text.length, where
                        // only a zero-length delimiter can match.
                        val safeStart = if (startIndex < 0) 0 else startIndex
                        val indices = IntRange(safeStart, text.length)
                        if (text is String) {
                            for (index in indices) {
                                // At each index, the first delimiter in list order that matches
                                // wins. For example, with [";", ","] on "a, b;", the scan stops at
                                // index 1 and the method returns (1, 1).
                                val match = phrases.firstOrNull { phrase ->
                                    phrase.regionMatches(0, text, index, phrase.length, false)
                                }
                                if (match != null) return@run index to match
                            }
                        } else {
                            for (index in indices) {
                                val match = phrases.firstOrNull { phrase ->
                                    phrase.regionMatches(0, text, index, phrase.length, false)
                                }
                                if (match != null) return@run index to match
                            }
                        }
                     null
                    }
                }
                // Only the position and the delimiter's length are returned. Null means no
                // delimiter occurs at or after the start, which includes the case of an empty
                // delimiter list.
                return result?.let { (index, phrase) -> index to phrase.length }
            }
        }
    }
}
