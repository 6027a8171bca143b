/*
 * Runs Firestore reads, deletes and writes for one DocumentReference as suspend calls and turns
 * each failure into a log line plus a fixed result. Each public method hands its work and 20000L
 * to vp.K and catches any Exception. On failure getDocument returns null, deleteDocument an empty
 * list, and the others just return. getTask and deleteTask bridge the listener-based API to a
 * coroutine with suspendCoroutine and resume through TaskSuccessCallback on success. They also tag
 * the thread's network traffic while the request is started.
 */
package app.coroutines2

import android.net.TrafficStats
import app.coroutine.MultiSuspendLambda
import com.google.firebase.firestore.DocumentReference
import listeners.FailureListener
import logging.Logger
import tasks.TaskRequest
import kotlin.coroutines.suspendCoroutine
import li.a
import li.b
import li.c

class FirestoreHelper(val reference: DocumentReference) {

    public suspend fun getDocument(): DocumentSnapshotWrapper? {
        val result = try {
            vp.K(20000L) { getTask() }
        } catch (e: Exception) {
            val path = reference.a.a.c()
            val string = "Document reference: $path."
            val reason = "Error while calling `get`: $e. Debug string: $string"
            Logger.debug("FirestoreHelper", reason)
            // A failure here gives null, the same value TaskSuccessCallback kind 1 resumes with
            // when snapshot.c is null, so callers cannot tell the two apart.
            return null
        }
        return result as DocumentSnapshotWrapper?
    }

    private suspend fun getTask(): Any? = suspendCoroutine { continuation ->
        // Tag the traffic of the call, restoring the previous tag afterwards
        val startingTag = TrafficStats.getThreadStatsTag()
        val tag = 61822
        // If the thread already carries this tag, it is left alone and there is nothing to
        // restore.
        if (startingTag == tag) {
            // Kind 1 makes the success path resume with a DocumentSnapshotWrapper or null;
            // failures go to TaskRequest with this helper, the continuation and 7.
            reference.c().addOnSuccessListener(SuccessCallback(TaskSuccessCallback(continuation, 1))).addOnFailureListener(
                TaskRequest(this, continuation, 7)
            )
        } else {
            TrafficStats.setThreadStatsTag(tag)

            try {
                reference.c().addOnSuccessListener(SuccessCallback(TaskSuccessCallback(continuation, 1))).addOnFailureListener(
                    TaskRequest(this, continuation, 7)
                )
            } finally {
                // Runs even if starting the request throws: the earlier tag is put back, or the
                // tag is cleared when it was 0.
                if (startingTag == 0) { TrafficStats.clearThreadStatsTag() }
                else { TrafficStats.setThreadStatsTag(startingTag) }
            }
        }
    }

    public suspend fun deleteReference() {
        try {
            vp.K(20000L) { deleteTask() }
        } catch (e: Exception) {
            val message = "Error while calling `delete`: $e"
            Logger.debug("FirestoreHelper", message)
        }
    }

    private suspend fun deleteTask(): Any? = suspendCoroutine { continuation ->
        // Tag the traffic of the call, restoring the previous tag afterwards
        val startingTag = TrafficStats.getThreadStatsTag()
        val tag = 61822

        // Tagging works as in getTask; kind 0 resumes with Unit on success, and failures go to
        // FailureListener with 5.
        if (startingTag == tag) {
            reference.b().addOnSuccessListener(SuccessCallback(TaskSuccessCallback(continuation, 0))).addOnFailureListener(
                FailureListener(continuation, 5)
            )
        } else {
            TrafficStats.setThreadStatsTag(tag)
            try {
                reference.b().addOnSuccessListener(SuccessCallback(TaskSuccessCallback(continuation, 0))).addOnFailureListener(
                    FailureListener(continuation, 5)
                )
            } finally {
                if (startingTag == 0) { TrafficStats.clearThreadStatsTag() }
                else { TrafficStats.setThreadStatsTag(startingTag) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    public suspend fun deleteDocument(s: String): List<FirestoreHelper>? {
        return try {
            // MultiSuspendLambda with kind 6 carries s; its result is cast to a list of helpers,
            // and on failure an empty list is returned, not null as in getDocument.
            vp.K(20000L, MultiSuspendLambda(this, s, null, 6)) as List<FirestoreHelper>?
        } catch (e: Exception) {
            val message = "Error while calling `delete`: $e"
            Logger.debug("FirestoreHelper", message)
            emptyList()
        }
    }

    public suspend fun setDocument(dictionary: MutableMap<Any?, Any?>) {
        try {
            // Errors are only logged, so a caller gets no signal that the write failed.
            vp.K(20000L, CoroutineBody(this, dictionary, null))
        } catch (e: Exception) {
            val message = "Error while calling `set`: $e"
            Logger.debug("FirestoreHelper", message)
        }
    }
}
