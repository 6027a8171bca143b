/*
 * Pairs a suggestion's display text with a creator id and its SuggestionType.
 */
package search

data class AuthorOrNarratorSuggestion(
    val suggestionText: String,
    val creatorId: String,
    val suggestionType: SuggestionType
)
