package tasks

import app.coroutines2.FirestoreHelper
import com.google.android.gms.tasks.OnFailureListener
import li.a
import li.c
import logging.Logger
import kotlin.coroutines.Continuation

/**
 * A merged task helper; kind picks its role (primary and secondary hold that role's values). Only
 * the role built code uses is here: kind 7, the failure listener of FirestoreHelper's get, with
 * the helper in primary and the suspended call in secondary.
 */
class TaskRequest(@JvmField var primary: Any?, @JvmField var secondary: Any?, @JvmField val kind: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        Logger.debug("blabla", "ON FAILURE ${(primary as FirestoreHelper).reference.a.a.c()} $e")
        @Suppress("UNCHECKED_CAST")
        (secondary as Continuation<Any?>).resumeWith(Result.failure(e))
    }
}
