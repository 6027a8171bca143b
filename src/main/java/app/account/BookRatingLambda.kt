/*
 * Writes a user's rating for a book to remote documents. BookRatingLambda calls deleteBook, checks
 * the rating setting, then sets RatingValue on the document at USERS/USER_UID/BOOKS/bookId if that
 * document is found. BookRatingLambdaByKey stores bookId mapped to the rating on the user's own
 * document.
 */
package app.account

import app.coroutine.BookSetting
import app.coroutines2.CollectionPath
import app.settings.checkIntSetting

suspend fun UserRepository.BookRatingLambda(bookId: String, bookRating: Int) {
    remoteSource.deleteBook("book_id", bookId, bookId, user.userId())
    checkIntSetting(BookSetting.RATING_VALUE)
    val bookReferenceOnServer = remoteSource.getDocument(
        CollectionPath(CollectionPath("USERS").document("USER_UID"), "BOOKS").document(bookId),
        user.userId()
    )
    bookReferenceOnServer?.setDocument(mapOf("RatingValue" to bookRating))
}
suspend fun UserRepository.BookRatingLambdaByKey(bookId: String, bookRating: Int) {
    remoteSource.userDocument(user.userId())?.setDocument(mapOf(bookId to bookRating))
}
