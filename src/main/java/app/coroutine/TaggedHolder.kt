/*
 * Holds one value whose meaning depends on kind: an HTTP client for kind 0, a ProfileLoader for
 * kind 1, or a target assigned later. Each method casts target to the type it needs, so a method
 * works only on a holder built for it. fetchRequest needs the client, and getBooks and
 * updateBookValue need the user. userDocument alone does not read target.
 */
package app.coroutine

import app.account.ProfileLoader
import app.account.updateDocument
import app.account.userDocumentOf
import app.coroutines2.DocumentSnapshotWrapper
import app.coroutines2.FirestoreHelper
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/**
 * A holder whose [kind] says what [target] is. Built from the app scope it is the network client
 * of the catalogue: a ktor client (OkHttp engine) decoding JSON bodies.
 */
class TaggedHolder(@JvmField var target: Any?, @JvmField val kind: Int) {

    /**
     * The scope is never read, and every holder built this way gets its own new client.
     */
    constructor(appScope: CoroutineScope) : this(catalogueClient(), 0)

    /** Kind 1: the signed-in user's cloud documents; [target] is the user (ProfileLoader). */
    constructor(user: ProfileLoader) : this(user, 1)

    /** The cloud document of the user [userId], null for no user. */
    fun userDocument(userId: String): FirestoreHelper? = userDocumentOf(userId)

    /** The signed-in user's book documents (USERS/<id>/BOOKS/<book id>), none when nobody is signed in. */
    suspend fun getBooks(): List<DocumentSnapshotWrapper> =
        (target as ProfileLoader).userDocument()?.deleteDocument("BOOKS").orEmpty().mapNotNull { it.getDocument() }

    /** Merges [field] = [value] into the signed-in user's document of [bookId], which names its book. */
    suspend fun updateBookValue(field: String, bookId: String, value: Any) {
        // Returns without writing anything when nobody is signed in.
        val user = (target as ProfileLoader).userDocument() ?: return
        // The document path is the user's own path followed by BOOKS/ and the book id.
        FirestoreHelper(user.reference.firestore.document("${user.reference.key.path.canonicalString()}/BOOKS/$bookId"))
            .updateDocument { it["book_id"] = bookId; it[field] = value }
    }

    suspend fun fetchRequest(url: Url): HttpResponse = (target as HttpClient).get(url)

    companion object {
        fun catalogueClient(): HttpClient = HttpClient(OkHttp) {
            install(ContentNegotiation) {
                // Unknown JSON keys are skipped, and an absent nullable field decodes as null.
                // coerceInputValues puts a property's default in place of a null for a non-null
                // property or an unknown enum value.
                json(Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true })
            }
        }
    }
}
