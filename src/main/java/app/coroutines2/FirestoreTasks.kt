package app.coroutines2

import android.net.TrafficStats
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.SetOptions
import listeners.FailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

// Two of FirestoreHelper's task calls whose bodies sat in merged classes: the merge-set of
// setDocument (case 0 of CoroutineBody, which stays out of the build) and the sub-collection
// listing of deleteDocument (app.coroutine.MultiSuspendLambda kind 6, which hands on here). Like
// the helper's own calls, each tags its traffic with 61822 and suspends until the task's listener
// resumes it.

/** Merges [data] into the document (SetOptions.merge()), resuming with Unit once written. */
internal suspend fun FirestoreHelper.setTask(data: Map<Any?, Any?>): Any? = suspendCoroutine { continuation ->
    tagged(continuation, kind = 3) { reference.set(data, SetOptions.merge()) }
}

/** The documents of the sub-collection [name] of this document, each as a FirestoreHelper. */
internal suspend fun FirestoreHelper.collectionTask(name: String): Any? = suspendCoroutine { continuation ->
    tagged(continuation, kind = 2) { reference.collection(name).get() }
}

/** Starts the task with the thread's stats tag set to 61822 (restoring the previous tag) and resumes [continuation] through TaskSuccessCallback of [kind]. */
private fun tagged(continuation: Continuation<Any?>, kind: Int, start: () -> Task<*>) {
    val startingTag = TrafficStats.getThreadStatsTag()
    if (startingTag != 61822) TrafficStats.setThreadStatsTag(61822)
    try {
        start().addOnSuccessListener(SuccessCallback(TaskSuccessCallback(continuation, kind)))
            .addOnFailureListener(FailureListener(continuation, 5))
    } finally {
        if (startingTag != 61822) {
            if (startingTag == 0) TrafficStats.clearThreadStatsTag() else TrafficStats.setThreadStatsTag(startingTag)
        }
    }
}
