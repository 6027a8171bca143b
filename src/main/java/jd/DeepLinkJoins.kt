// The deep link's route that dataInit.SuspendWork kind 4 (the main content's link effect) opens.
package jd

import android.net.Uri
import app.ids.toBookId
import bookmodels.BookId

/**
 * The book that [link] names as the routes' configs name it: a path "books/<id>" is that book's page
 * (BookCoverConfig's route); any other link names none.
 */
fun bookRoute(link: String): BookId? =
    Uri.parse(link).path.orEmpty().trim('/').takeIf { it.startsWith("books/") }?.removePrefix("books/")?.toBookId()
