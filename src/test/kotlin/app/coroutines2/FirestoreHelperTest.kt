/*
 * Exercises FirestoreHelper's set, get, listing of nested documents on delete, and reference
 * deletion against a FirebaseFirestore instance inside Robolectric. Every helper call goes through
 * call, which starts the suspend block eagerly and then idles the main looper until the Deferred
 * completes. The test builds a user document with two merged fields and two nested book documents,
 * then deletes all of them and checks that nothing is left.
 */
package app.coroutines2

import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class FirestoreHelperTest {

    /** Runs a FirestoreHelper call to its end: task listeners arrive on the main looper, as on a device. */
    private fun <T> call(block: suspend () -> T): T {
        // Unconfined runs the block on this thread up to its first suspension, so no other thread
        // is needed to start it.
        val result = CoroutineScope(Dispatchers.Unconfined).async { block() }
        // The task listeners run on the main looper, which is this thread. Blocking on await here
        // would stop the looper and the Deferred would never complete. The loop repeats because
        // one completion can queue further messages.
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        // By this point the result has completed, so runBlocking only unwraps its value or
        // rethrows its failure.
        return runBlocking { result.await() }
    }

    @Test
    fun userDocumentKeepsMergedFieldsAndIsDeletedWithItsBooks() {
        val firestore = FirebaseFirestore.getInstance()
        val user = FirestoreHelper(firestore.document("USERS/u1"))
        call { user.setDocument(hashMapOf("DISPLAY_NAME" to "Ada")) }
        // A later set merges into the document rather than replacing it.
        call { user.setDocument(hashMapOf("b1" to 4)) }
        // getDocument returns the wrapper here, and the cast exposes its getters and its
        // documentSnapshot.
        val read = call { user.getDocument() } as DocumentSnapshotWrapper
        assertEquals("Ada", read.getString("DISPLAY_NAME"))
        assertEquals(4, read.documentSnapshot.get("b1"))

        // The books are written b2 first, so the order checked below comes from document ids and
        // not from write order.
        for (id in listOf("b2", "b1")) {
            val book = FirestoreHelper(firestore.document("USERS/u1/BOOKS/$id"))
            call { book.setDocument(hashMapOf("RatingValue" to 5)) }
        }
        // The nested book documents come back as helpers, in document id order.
        @Suppress("UNCHECKED_CAST")
        val books = call { user.deleteDocument("BOOKS") } as List<FirestoreHelper>
        // canonicalString gives each reference's slash-separated path from the root collection.
        assertEquals(listOf("USERS/u1/BOOKS/b1", "USERS/u1/BOOKS/b2"), books.map { it.reference.key.path.canonicalString() })
        books.forEach { call { it.deleteReference() } }
        call { user.deleteReference() }

        // With no book documents left, the listing is an empty list rather than null.
        assertEquals(emptyList<Any?>(), call { user.deleteDocument("BOOKS") })
        // A deleted document reads back as null instead of as an empty wrapper.
        assertNull(call { user.getDocument() })
        assertNull(call { books[0].getDocument() })
    }
}
