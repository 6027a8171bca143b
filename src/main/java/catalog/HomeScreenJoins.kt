// The featured card's book (app/audiobook/ui/BookScreens.showBookDetails): its metadata.
package catalog

/**
 * An alias, so BookInfo values are cymeria BookMetadata objects themselves.
 */
typealias BookInfo = cymeria.models.BookMetadata
