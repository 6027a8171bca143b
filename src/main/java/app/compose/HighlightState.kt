/*
 * Holds one highlight's text, book position percent, bookmark index and bookmark.
 */
package app.compose

import app.account.Bookmark

data class HighlightState(
    val highlightText: String,
    val highlightPositionInsideTheBookInPercent: Int,
    val indexOfBookmark: Int,
    val bookmark: Bookmark
)
