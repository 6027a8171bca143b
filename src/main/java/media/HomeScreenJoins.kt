// Continue listening's card (app/audiobook/ui/BookCoverCard): its cover's source is the book's id.
package media

/**
 * Lets the card name its cover source as a plain BookId.
 */
typealias CoverSource = bookmodels.BookId
