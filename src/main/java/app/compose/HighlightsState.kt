/*
 * Immutable snapshot of the highlight list that ReaderViewModel publishes through its state flow.
 */
package app.compose

data class HighlightsState(val highlights: List<HighlightState>)
