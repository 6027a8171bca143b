/*
 * Gives the dictionary code its names for WordNet pieces: a part-of-speech enum with two aliases,
 * a per-call cache of lemma lookups, and one-line forwards for a URL fetch, the index lookup and
 * the synset read.
 */
package app.account

import app.coroutine.TaggedHolder
import io.ktor.http.Url

/** WordNet's parts of speech, the dictionary's sections. */
enum class PartOfSpeech { NOUN, VERB, ADJ, ADV }

/** The names other code of the dictionary uses for the part of speech. */
typealias KeyBuilder = PartOfSpeech
typealias NavigationEventPos = PartOfSpeech

/** The lemma lookups of one defineAll call (cleared when it ends). */
class LemmaCache {
    /**
     * Values may be null, so containsKey, not get, tells a stored null from an absent word.
     */
    val entries = HashMap<String, Pair<String, List<Int>>?>()
    var lastKey: String? = null
    var lastValue: Pair<String, List<Int>>? = null
}

/**
 * The string is parsed into a ktor Url before fetchRequest is called.
 */
suspend fun TaggedHolder.fetchUrl(url: String) = fetchRequest(Url(url))

/** defineAll's names for the index lookup and the synset read. */
internal fun WordNetDictionary.defineWithLemma(word: String, pos: PartOfSpeech) = lookupWord(word, pos)

/**
 * Suspends while loadEntry reads the entry at that offset for the given part of speech.
 */
internal suspend fun WordNetDictionary.readSynset(pos: PartOfSpeech, offset: Int) = loadEntry(pos, offset)
