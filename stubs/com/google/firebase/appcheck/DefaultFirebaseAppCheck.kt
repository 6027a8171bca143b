// Stand-in for Firebase App Check (not served): no App Check provider is installed, so asking for
// a token fails as it does in Firebase without one; no token is made.
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class DefaultFirebaseAppCheck {
    /** The cached token, none. */
    val cachedTokenTask: Task<Any?> = Tasks.forResult(null)

    /**
     * Runs each task at once on the calling thread; Firebase's background executor runs it on its
     * own threads.
     */
    val backgroundExecutor: Executor = Executor { it.run() }
}

/** Gets a token after the cached one is read: without a provider, it fails. */
class GetTokenContinuation(val appCheck: DefaultFirebaseAppCheck) : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = Tasks.forException(IllegalStateException("No AppCheckProvider installed."))
}

class AppCheckToken(val token: String?)
