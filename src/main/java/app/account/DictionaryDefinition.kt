/*
 * Holds a dictionary entry: headword, lemma, pos, senses, synonyms and synonyms per sense.
 */
package app.account

import java.util.ArrayList

data class DictionaryDefinition(
    val headword: String,
    val lemma: String,
    val pos: NavigationEventPos,
    val senses: ArrayList<String>,
    val synonyms: List<String>,
    val synonymsPerSense: ArrayList<List<String>>
)
