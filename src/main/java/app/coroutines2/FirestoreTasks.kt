/*
 * Lists a document's sub-collection as a suspending call. collectionTask suspends, and tagged
 * starts the Firestore get under the traffic stats tag. The task's success listener then resumes
 * the continuation through TaskSuccessCallback kind 2, or its failure listener resumes it through
 * FailureListener kind 5.
 */
package app.coroutines2

import android.net.TrafficStats
import com.google.android.gms.tasks.Task
import listeners.FailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

// One of FirestoreHelper's task calls whose body sat in a merged class: the sub-collection listing
// of deleteDocument (app.coroutine.MultiSuspendLambda kind 6, which hands on here). Like the
// helper's own calls, it tags its traffic with 61822 and suspends until the task's listener
// resumes it.

/** The documents of the sub-collection [name] of this document, each as a FirestoreHelper. */
internal suspend fun FirestoreHelper.collectionTask(name: String): Any? = suspendCoroutine { continuation ->
    tagged(continuation, kind = 2) { reference.collection(name).get() }
}

/** Starts the task with the thread's stats tag set to 61822 (restoring the previous tag) and resumes [continuation] through TaskSuccessCallback of [kind]. */
private fun tagged(continuation: Continuation<Any?>, kind: Int, start: () -> Task<*>) {
    // Read first so that the finally block can put the thread back the way it was.
    val startingTag = TrafficStats.getThreadStatsTag()
    if (startingTag != 61822) TrafficStats.setThreadStatsTag(61822)
    try {
        // The tag covers only starting the task and adding its listeners. The finally block
        // restores it even if start() throws.
        start().addOnSuccessListener(SuccessCallback(TaskSuccessCallback(continuation, kind)))
            .addOnFailureListener(FailureListener(continuation, 5))
    } finally {
        if (startingTag != 61822) {
            // A previous tag of 0 is cleared rather than set back, so a thread that had no tag is
            // left untagged. A thread already tagged 61822 is never touched.
            if (startingTag == 0) TrafficStats.clearThreadStatsTag() else TrafficStats.setThreadStatsTag(startingTag)
        }
    }
}
