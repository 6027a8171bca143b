/*
 * A no-argument tap handler over one search result that opens that result's book cover page.
 */
package app.results

import app.navigation.AppNavigator
import search.BookSearchResult
import search.SearchViewModel

/** A search result's tap (NavGraphContent kind 2): kind 1 opens the result's book page. */
class ResultClickAction(
    val viewModel: SearchViewModel,
    val result: BookSearchResult,
    val index: Int,
    val navigator: AppNavigator,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Every kind takes this path, opening by the book's id with "search" as the origin.
        navigator.navigateToBookCover(result.bookId, "search")
    }
}
