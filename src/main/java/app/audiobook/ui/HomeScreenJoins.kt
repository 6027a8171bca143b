// The home screen's lambdas that app/audiobook/ui/BookScreens.kt names, joined to the classes
// that hold them: the top bar's actions are ComposeLambda2 kind 0.
package app.audiobook.ui

import app.viewmodel.analytics

/**
 * Aliases add no types: TopBarActions(...) builds ComposeLambda2 itself, and every alias below
 * works the same way.
 */
typealias TopBarActions = ComposeLambda2

/** The category row's pieces (BookScreens.showCategory): its title click, its items, its restart. */
typealias ShowAllClick = InvokeCallback
typealias CategoryRowItems = LazyRowContent
typealias CategoryRestart = ComposableContent
/**
 * BookScreens' fixed lambdas, `ComposableContent(15..23, byte)`: the first commit's unnamed.ScreenLambda
 * kinds 15-23 through its (index, byte) constructor (the "More" row, the show-all arrow, the top bar's
 * title and icon, the "Try Premium" header, the review prompt's texts).
 */
fun ComposableContent(kind: Int, marker: Byte) = unnamed.ScreenLambda(kind, marker)
/** One book of a category row. */
typealias BookItemContent = ItemContent

/** The featured card (BookScreens.showBookDetails): its content, its click, its restart. */
typealias BookDetailsContent = FeaturedTodayContent
typealias BookDetailsClick = ActionLambda
typealias BookDetailsRestart = ToolbarContent

/** Continue listening (BookScreens.showContinueList): its items, one item, its restart. */
typealias ContinueListItems = OfferRowLambda
typealias OfferItemContent = ItemListContent
typealias ContinueListRestart = ComposeLambda

/** One book in progress (BookScreens.showDataSection): its content, its restart and its card (ContentRow's dialog content). */
typealias DataSectionContent = ContentRow
typealias DataSectionRestart = HeaderRow

/** The home state's progress data under the names continue listening reads (the user's books, each one's progress). */
val app.ui.ModelRequest.continueListening: app.account.BooksProgressData get() = cache
/**
 * a keeps the user's books in the order myBooks holds them, and b is keyed by book; a book listed
 * in a but absent from b reads as null from the map.
 */
val app.account.BooksProgressData.a: List<Any?> get() = myBooks
val app.account.BooksProgressData.b: Map<*, *> get() = bookStates
/**
 * progress passes percentage through unscaled, so it keeps whatever range percentage uses.
 */
val app.ui.CacheEntry.progress: Int get() = percentage

/** Each book's static data by its id, under the names the featured card reads (its entry, details and info). */
val app.ui.ModelRequest.bookEntries: Map<*, *> get() = bookStatics
/**
 * details then info reach a book's metadata in two hops: static data, then processed metadata,
 * then its metadata.
 */
val app.book2.BookStaticData.details get() = processedMetadata
val app.book2.BookProcessedMetadata.info get() = metadata

/** The featured card's click (ActionLambda kind 0): the data layer's analytics and its event log, the catalogue id of the featured book. */
val app.ui.SessionViewModel3.analytics: app.account.AnalyticsLogger get() = container.progressCoordinator.analytics as app.account.AnalyticsLogger
/**
 * track only renames: it hands parameters and eventName to logEvent in that same order.
 */
fun app.account.AnalyticsLogger.track(parameters: Map<String, String>, eventName: String) = logEvent(parameters, eventName)
/**
 * The featured card builds its catalogue id from a plain string; BookId wraps it as
 * bookmodels.BookIdId, typed as the broader BookId.
 */
fun BookId(id: String): bookmodels.BookId = bookmodels.BookIdId(id)
