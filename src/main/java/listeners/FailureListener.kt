/*
 * Turns a Play services task's failure callback into the resumption of a suspended coroutine with
 * that exception.
 */
package listeners

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation

/**
 * A Play services failure listener that resumes a suspended task call with the task's failure
 * (FirestoreHelper's delete uses kind 5; the other kinds of this merged listener are not called in
 * the build).
 */
class FailureListener(@JvmField val continuation: Continuation<Any?>, @JvmField val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // The exception passes unchanged, so the suspended caller sees it thrown at its suspension
        // point, whatever the kind.
        continuation.resumeWith(Result.failure(e))
    }
}
