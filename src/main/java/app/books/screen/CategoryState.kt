/*
 * Immutable snapshot for one category screen: chip state, book ids, and per-book static data,
 * progress, premium flag and cover URLs.
 */
package app.books.screen

import app.account.BooksProgressData

data class CategoryState(
    val category: String,
    val chips: app.books.screen.ChipsState?,
    val displayDescription: String,
    val bookIds: List<String>,
    val bookStaticDataMapping: Map<String, Any?>,
    val booksProgressData: app.account.BooksProgressData,
    val isPremiumUser: Boolean,
    val librivoxCoverJpgUrlMapping: Map<String, String>
)
