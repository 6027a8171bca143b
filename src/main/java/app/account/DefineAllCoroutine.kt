/*
 * Collects every WordNet sense of a word, grouped by part of speech. After loading the dictionary
 * and normalizing the word, it tries verb, noun, adjective and adverb in that order. For each one
 * it maps the word to a lemma and synset offsets, reads the synsets on the IO dispatcher, and
 * builds one DictionaryDefinition if any gloss is found. The lemma cache is cleared under the
 * mutex at the end, and any failure returns an empty list.
 */
package app.account

import app.logging.Logger
import text.normalize.TextNormalizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private const val TAG = "DICTIONARY"

suspend fun WordNetDictionary.defineAll(word: String): List<DictionaryDefinition> {
    try {
        ensureLoaded()
        val normalized = TextNormalizer.normalize(word)
        // A word that normalizes to nothing returns before any lookup and leaves the lemma cache
        // as it is.
        if (normalized.isEmpty()) return emptyList()

        val results = ArrayList<DictionaryDefinition>()
        val wordnetPosCycle = listOf(
            KeyBuilder.VERB, KeyBuilder.NOUN, KeyBuilder.ADJ, KeyBuilder.ADV
        )

        // Find entries for each POS
        for (pos in wordnetPosCycle) {
            // A null lookup skips this part of speech. The order of the list above fixes the order
            // of the results.
            val (lemma, synsets) = defineWithLemma(normalized, pos) ?: continue
            Logger.debug(TAG, "[LM] defineAll('$normalized') ${pos} -> lemma='$lemma' offsets=${synsets.size}")
            if (synsets.isEmpty()) continue

            val definitions = ArrayList<String>(synsets.size)
            val examples = ArrayList<List<String>>(synsets.size)
            val synonyms = LinkedHashSet<String>()

            // Synset entries are read on the IO dispatcher
            val entries: Map<Int, SynsetEntry> = withContext(Dispatchers.IO) {
                // Offsets for which readSynset returns null are absent from the map and are
                // skipped below.
                synsets.mapNotNull { offset -> readSynset(pos, offset)?.let { offset to it } }.toMap()
            }

            // Walking synsets rather than the map keeps the senses in the order of the offset
            // list.
            for (offset in synsets) {
                val entry = entries[offset] ?: continue
                // A blank gloss drops its members too, so senses and synonymsPerSense stay aligned
                // by index.
                if (entry.gloss.isNotBlank()) {
                    definitions += entry.gloss
                    // For lemma "run" and members ["Run", "run_along", "scat"], this yields ["run
                    // along", "scat"].
                    val members = entry.members.asSequence()
                        .filter { !it.equals(lemma, ignoreCase = true) }
                        .map { it.replace('_', ' ') }
                        .distinct()
                        .toList()
                    examples += members
                    // The set removes repeats across senses while keeping first-seen order.
                    synonyms += members
                }
            }

            if (definitions.isNotEmpty()) {
                // Verb headwords get a "to " prefix, as in "to run", while other parts of speech
                // use the bare lemma.
                results += DictionaryDefinition(
                    headword = if (pos == KeyBuilder.VERB) "to $lemma" else lemma,
                    lemma = lemma,
                    pos = pos,
                    senses = definitions,
                    synonyms = synonyms.toList(),
                    synonymsPerSense = examples
                )
            }
        }

        // Drop the lemma lookup state once every part of speech is done
        mutex.withLock {
            // Reached only on success, since a throw goes straight to the catch and leaves the
            // cache filled.
            lemmaCache.entries.clear()
            lemmaCache.lastKey = null
            lemmaCache.lastValue = null
        }
        Logger.debug(TAG, "[LM] defineAll('$normalized') -> ${results.size} entries")
        return results
    } catch (e: Throwable) {
        // Only the first 64 characters of the word are logged.
        Logger.debug(TAG, "defineAll('${word.take(64)}') failed: ${e.message}")
        return emptyList()
    }
}
