/*
 * Cleans a looked-up word into index form, then finds its lemma by trying the word and then the
 * candidate words for a noun or verb as keys of a lemma index map; the first key found is the
 * lemma. For example, normalize turns "  Hello, World! " into "hello,_world".
 */
package text.normalize

import app.account.PartOfSpeech
import java.util.Locale
import morphology.candidateWords

/** A looked-up word as WordNet's index spells it, and its lemma by WordNet's rules. */
object TextNormalizer {
    /** Lower case, without the punctuation around it, with spaces as WordNet's underscores. */
    fun normalize(word: String): String =
        word.trim().trim { !it.isLetterOrDigit() }.lowercase(Locale.ROOT).replace(Regex("\\s+"), "_")

    fun nounLemma(lemmaIndex: Map<String, String>, word: String): String? = lemma(lemmaIndex, word, PartOfSpeech.NOUN)

    fun verbLemma(lemmaIndex: Map<String, String>, word: String): String? = lemma(lemmaIndex, word, PartOfSpeech.VERB)

    /**
     * Returns the matching key itself, never the map's value. The word is tried first, so a word
     * that is already a key comes back as it is, and no match gives null.
     */
    private fun lemma(lemmaIndex: Map<String, String>, word: String, pos: PartOfSpeech): String? =
        (listOf(word) + candidateWords(word, pos)).firstOrNull { it in lemmaIndex }
}
