@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE", "CONFLICTING_INHERITED_JVM_DECLARATIONS")

package app.coroutines2

import android.net.TrafficStats
import a.u
import dd.a
import km.a
import li.d
import om.a

/**
 * Each instance runs one of many suspend blocks picked by caseIndex; fields first, second and
 * third hold that block's captured values and, between suspensions, its live locals, so their
 * meaning differs per case.
 *
 * Case 0, FirestoreHelper's merge-set, is in the build; the other cases, coroutine bodies of
 * other libraries' internals, are in CoroutineBodyCases.kt, out of the build (README).
 */
class CoroutineBody : qm.i_2, zm.n_2 {
    /**
     * State-machine position: 0 means not started, higher values mark which suspension point a
     * resume returns to; any value a case does not expect throws IllegalStateException.
     */
    @JvmField var label: Int = 0

    // Selects which suspend block this instance runs.
    @JvmField val caseIndex: Int
    /**
     * Set once at construction; create() reads it back to rebuild the same block for a new call,
     * so it must keep the captured argument, not a local.
     */
    @JvmField val third: Any?
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    /**
     * Case 0: owner goes in third and the data value in first; second is later used to keep the
     * data alive across suspension.
     */
    constructor(owner: dd.f_2, value: Any?, completion: om.d_2?) : super(2, completion) {
        caseIndex = 0
        third = owner
        first = value
    }

    /**
     * Builds a new instance per call carrying the same captured fields; for cases that also store
     * value into second, that value is the receiver or scope passed to invoke.
     */
    override fun create(value: Any?, completion: om.d_2): om.d_2 {
        when (caseIndex) {
            0 -> return CoroutineBody(third as dd.f_2, first, completion)
            // The other cases are in CoroutineBodyCases.kt, out of the build (README).
            else -> throw IllegalStateException("CoroutineBody case $caseIndex is out of the build")
        }
    }

    /**
     * Each invoke starts a fresh copy with label 0, so one instance can be invoked many times
     * without sharing state.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as om.d_2) as CoroutineBody).invokeSuspend(km.e0_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val options = li.y_2.b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val owner = third as dd.f_2
                    val data = first
                    second = data
                    label = 1
                    val continuation = om.k(a.a_2.u(this))
                    // The previous tag is read first so it can be put back afterwards.
                    val threadStatsTag = TrafficStats.getThreadStatsTag()
                    // If the thread already carries this tag, the call is made without touching
                    // the tag, and nothing needs restoring.
                    if (threadStatsTag == 61822) {
                        val task = owner.a.d(data, options)
                        val callback = dd.c_2(continuation, 3)
                        task.addOnSuccessListener(dd.h_2(callback)).addOnFailureListener(a7.f_2(continuation))
                    } else {
                        // Tag the call's network traffic, then restore the previous tag.
                        TrafficStats.setThreadStatsTag(61822)
                        try {
                            val task = owner.a.d(data, options)
                            val callback = dd.c_2(continuation, 3)
                            task.addOnSuccessListener(dd.h_2(callback)).addOnFailureListener(a7.f_2(continuation))
                        } finally {
                            // A previous tag of 0 means none was set, so the tag is cleared rather
                            // than set to 0.
                            if (threadStatsTag == 0) {
                                TrafficStats.clearThreadStatsTag()
                            } else {
                                TrafficStats.setThreadStatsTag(threadStatsTag)
                            }
                        }
                    }
                    // Suspends until the success or failure listener resumes the continuation.
                    if (continuation.a() === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                return km.e0_2.a
            }
            // The other cases are in CoroutineBodyCases.kt, out of the build (README).
            else -> throw IllegalStateException("CoroutineBody case $caseIndex is out of the build")
        }
    }
}
