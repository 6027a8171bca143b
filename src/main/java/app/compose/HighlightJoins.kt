/*
 * Stores each book's highlights as text under one settings key: getBookmarks parses that text and
 * updateBookmark rewrites it whole.
 */
package app.compose

import app.account.Bookmark
import app.account.UserRepository
import fetch.DataLayer

// The user's highlights (app.account.Bookmark: a span of a section's text), kept by the user
// repository (the data layer's statsStore) in the settings file on the device, one entry per book;
// the "LOCAL-----" prefix keeps them when the settings are reloaded from the cloud.

val DataLayer.statsStore: UserRepository get() = preferences

private fun highlightsKey(bookId: String) = "LOCAL-----BOOKMARKS-----$bookId"

/** The book's highlights, in the order they were kept. */
fun UserRepository.getBookmarks(bookId: String): List<Bookmark> =
    store.getString(highlightsKey(bookId)).orEmpty().lines().mapNotNull { line ->
        line.split(',').mapNotNull { it.toIntOrNull() }.takeIf { it.size == 3 }?.let { Bookmark(it[0], it[1], it[2]) }
    }

/** Keeps ([add]) or removes a highlight of the book. */
fun UserRepository.updateBookmark(bookId: String, bookmark: Bookmark, add: Boolean) {
    // Drops every copy equal to bookmark and appends it again if add is true, so re-adding moves
    // it to the end without duplicating it.
    val bookmarks = getBookmarks(bookId).filter { it != bookmark } + if (add) listOf(bookmark) else emptyList()
    store.setString(highlightsKey(bookId), bookmarks.joinToString("\n") { "${it.sectionIndex},${it.startIndex},${it.endIndex}" })
}
