/*
 * detailsKey hands title, author and book id unchanged to buildShareText and returns its text.
 */
package app.audiobook.ui2

/** The reader's Share (app/dictionary/ui/ReaderViewModelAction kind 19): the text the book page's Share builds too. */
object AudiobookComposables {
    fun detailsKey(title: String, author: String, bookId: String) = buildShareText(title, author, bookId)
}
