package pages

/** One page of the reader's pager: NavGraphContent kind 1 (DictionaryScreens.DictionaryContent). */
typealias PageContent = app.navigation2.NavGraphContent
