/*
 * Holds four untyped values, which loadBookData casts to the types it expects.
 */
package app.book.ui

data class Quadruple(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
)
