/*
 * Pairs a section title with the list of highlights shown under it.
 */
package app.compose

import java.util.ArrayList

data class HighlightsForSectionState(
    val sectionTitle: String,
    val highlights: ArrayList<HighlightState>
)
