/*
 * Extensions that map the write-review view model's calls onto UserRepository, ProfileLoader and
 * BookRepository, mostly as plain renames. Book ids become strings through value (id.toString()),
 * the signed-in name becomes a flow built from Firebase's auth listener, and the catalogue's
 * metadata map is rekeyed by those string ids so lookups match the review store's keys.
 */
package app.review

import app.account.ProfileLoader
import app.account.UserRepository
import app.book2.BookProcessedMetadata
import app.book2.BookRepository
import app.coroutine.ReviewField
import app.data.keys.StringKey
import bookmodels.BookId
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

// Members the write-review view model calls under other names than the repositories give them.

/** The id as the stores key it. */
internal val BookId.value: String get() = id.toString()

internal val UserRepository.ratings get() = ratingsFlow
internal val UserRepository.reviewTexts get() = reviewsFlow
internal val UserRepository.updates get() = reloadCountFlow
/**
 * getRating is keyed by string, so the id goes through value first.
 */
internal fun UserRepository.getRating(bookId: BookId): Int = getRating(bookId.value)
internal fun UserRepository.getString(key: StringKey, bookId: String): String = getReview(key, bookId)
internal fun UserRepository.setReviewText(bookId: String, text: String) = setReview(ReviewField.REVIEW_TEXT, bookId, text)
/**
 * Same store as setReviewText, but the caller's key picks the field instead of REVIEW_TEXT.
 */
internal fun UserRepository.putString(key: StringKey, bookId: String, value: String) = setReview(key, bookId, value)

/** The signed-in account's name ("" when nobody is signed in), again at each sign-in and sign-out. */
internal val ProfileLoader.displayName: Flow<String>
    get() = callbackFlow {
        // Firebase calls a registered listener once right away, so the flow starts with the
        // current name; trySend is used because the callback is not a coroutine.
        val listener = FirebaseAuth.AuthStateListener { trySend(it.currentUser?.displayName ?: "") }
        auth.value.addAuthStateListener(listener)
        // Removing the listener when the collector stops keeps the callback from outliving the
        // flow.
        awaitClose { auth.value.removeAuthStateListener(listener) }
    }

internal fun BookRepository.requestBook(bookId: BookId) = enqueueBookRequest(bookId)

/** The catalogue's books by id, each with its metadata (title ...). */
internal val BookRepository.books: Flow<Map<String, BookProcessedMetadata>>
    get() = processedMetadata.map { books -> books.mapKeys { it.key.value } }
/**
 * Returns the metadata itself, so book and the metadata are the same object.
 */
internal val BookProcessedMetadata.book get() = this
