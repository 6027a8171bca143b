// Exists nowhere: the key lambdas that R8 merged into a1.a_2, written from their caller: kind 17 is
// the home screen's category row's key (app.audiobook.ui.LazyRowContent), a book's id.
@file:Suppress("ClassName")

package a1

import app.fetch.idString
import bookmodels.BookId

class a_2(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Every item must be a BookId, or the cast throws ClassCastException; the key is the book's id
     * string.
     */
    override fun invoke(item: Any?): Any? = (item as BookId).idString()
}
