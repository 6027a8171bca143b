/*
 * Holds the book and book-settings row constructors as singletons whose field a is what cursor
 * mappers call to build rows.
 */
package gb

import app.book.Book
import app.book.BookConstructor
import app.book.BookSettings
import app.book.BookSettingsConstructor

// The row constructors that lambdas/MergedLambda's cursor mappers hand the columns to, as R8 left
// them: a singleton class whose instance is the field a.

/** The book table's row constructor (BookConstructor), its Function6 invoke under R8's name k. */
object b_2 {
    /**
     * Returns the object itself, so callers reach k through a.
     */
    val a: b_2 get() = this

    fun k(id: Long, title: String, author: String, totalDurationSeconds: Long, language: String, maxAuthorDod: Long?): Book =
        BookConstructor(id, title, author, totalDurationSeconds, language, maxAuthorDod)
}

/** The bookSettings table's row constructor (BookSettingsConstructor). */
object f_2 {
    /**
     * Takes a String and a nullable Double.
     */
    val a: (String, Double?) -> BookSettings get() = BookSettingsConstructor
}
