/*
 * Resumes a suspended coroutine with the result of a successful Firestore task, shaped by kind.
 * Kinds 0 and 3 resume with Unit. Kind 1 resumes with a DocumentSnapshotWrapper or null. Kind 2
 * maps a QuerySnapshot's items to FirestoreHelper objects, and any other kind maps them to
 * DocumentSnapshotWrapper objects.
 */
package app.coroutines2

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import li.a
import li.b
import li.c

import logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TaskSuccessCallback(val continuation: Continuation<Any?>, val kind: Int): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 3 -> {
                continuation.resume(Unit)
            }
            1 -> {
                val snapshot = p1 as DocumentSnapshot
                Logger.debug("blabla", "ON SUCCESS")
                // Only snapshot.c decides the result: when it is null, the continuation gets null
                // instead of a wrapper.
                val isNull = snapshot.c == null
                if (!isNull) {
                    continuation.resume(DocumentSnapshotWrapper(snapshot))
                } else {
                    continuation.resume(null)
                }
            }
            2 -> {
                // If kind does not match the task's result type, this cast throws
                // ClassCastException.
                val r = p1 as QuerySnapshot
                val qs = r.c()
                val convertedResult = qs.map {
                    // Each helper gets a new DocumentReference built from the item's b and a.
                    FirestoreHelper(DocumentReference(it.b, it.a))
                }
                continuation.resume(convertedResult)
            }
            else -> {
                val r = p1 as QuerySnapshot
                val qs = r.c()
                val convertedResult = qs.map { DocumentSnapshotWrapper(it) }
                continuation.resume(convertedResult)
            }
        }
    }

}
