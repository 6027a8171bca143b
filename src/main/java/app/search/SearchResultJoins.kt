package app.search

/** The result that NavGraphContent kind 2 reads from the search state's bookResults. */
typealias BookSearchResponseResultItem = search.BookSearchResult
