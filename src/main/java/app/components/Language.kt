package app.components

/**
 * Alternate codes and aliases default to empty when a language has none.
 */
data class Language(
    val displayName: String,
    val code: String,
    val altCodes: List<String> = emptyList(),
    val aliases: List<String> = emptyList()
)
