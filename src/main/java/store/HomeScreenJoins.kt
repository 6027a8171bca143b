// The featured card's entry (app/audiobook/ui/BookScreens.showBookDetails): the book's static data.
package store

/**
 * This is only an alias, so code using BookEntry gets BookStaticData itself, with all its members.
 */
typealias BookEntry = app.book2.BookStaticData
