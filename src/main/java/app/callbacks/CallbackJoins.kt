// A book's click under the name the category screen's list (app/actions/CategoryScreenContent
// variant 1) builds it: BookActionHandler, whose kind 4 opens the book's page from a category.
package app.callbacks

/**
 * An alias, so BookCallback and BookActionHandler are one type and interchangeable.
 */
typealias BookCallback = app.discover.BookActionHandler
