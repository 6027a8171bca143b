// The home screen's lambdas that app/audiobook/ui/BookScreens.kt names, joined to the classes
// that hold them: the top bar's actions are ComposeLambda2 kind 0.
package app.audiobook.ui

typealias TopBarActions = ComposeLambda2

/** The category row's pieces (BookScreens.showCategory): its title click, its items, its restart. */
typealias ShowAllClick = InvokeCallback
typealias CategoryRowItems = LazyRowContent
typealias CategoryRestart = ComposableContent
/** One book of a category row. */
typealias BookItemContent = ItemContent
