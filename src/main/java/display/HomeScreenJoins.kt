// Continue listening's card (app/audiobook/ui/BookCoverCard): its cover's options are the book's type.
package display

/**
 * The same type as BookType, so covers take one of its four values.
 */
typealias CoverOptions = cymeria.models.BookType
