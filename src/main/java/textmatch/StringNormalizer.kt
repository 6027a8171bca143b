/*
 * Normalizes text for comparison; apply casts its argument to String and delegates to normalize.
 */
package textmatch

import app.coroutines2.Labeler
import java.util.Locale

class StringNormalizer : Labeler {
    override fun apply(s: Any): String {
        return normalize(s as String);
    }

    companion object {
        @JvmField
        val spacePattern: Lazy<Regex> = lazy { Regex("\\s+") };

        @JvmStatic
        fun normalize(s: String): String {
            var s1 = s;
            var s2 = spacePattern.value;
            if (s2.find(s1) != null) {
                s1 = spacePattern.value.replace(s1, " ");
            }

            // The trim removes the single space left by edge whitespace, so "  Foo\tBar " becomes
            // "foo bar".
            return (s1.lowercase(Locale.ROOT).trim { it <= ' ' });
        }
    }
}
