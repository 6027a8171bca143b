package app.navigation

import kotlinx.serialization.Serializable

/**
 * The book's highlights screen (app/compose/HighlightsScreenKt's HighlightsScreen), opened by the
 * reader toolbar's Highlights (app/audiobook/ui/ReaderMenuAction kind 7); no config of the code
 * names it.
 */
@Serializable
data class HighlightsRoute(val bookId: String)
