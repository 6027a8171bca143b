package morphology

import app.account.PartOfSpeech

/** WordNet's detachment rules: each ending of an inflected form and the ending of its base form. */
private val rules = mapOf(
    PartOfSpeech.NOUN to listOf("s" to "", "ses" to "s", "xes" to "x", "zes" to "z", "ches" to "ch", "shes" to "sh", "men" to "man", "ies" to "y"),
    PartOfSpeech.VERB to listOf("s" to "", "ies" to "y", "es" to "e", "es" to "", "ed" to "e", "ed" to "", "ing" to "e", "ing" to ""),
    PartOfSpeech.ADJ to listOf("er" to "", "est" to "", "er" to "e", "est" to "e"),
    PartOfSpeech.ADV to emptyList(),
)

/** The base forms that [word] may be an inflection of, as that part of speech, in rule order. */
fun candidateWords(word: String, pos: PartOfSpeech): List<String> =
    rules.getValue(pos).filter { (ending, _) -> word.length > ending.length && word.endsWith(ending) }
        .map { (ending, base) -> word.dropLast(ending.length) + base }
