@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE", "CONFLICTING_INHERITED_JVM_DECLARATIONS")

package app.coroutines2

import android.net.TrafficStats
import a.u
import androidx.compose.foundation.pager.PagerState
import androidx.media3.common.Player
import dd.a
import km.a
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import li.d
import om.a
import ab.d
import yh.f

/**
 * Each instance runs one of many suspend blocks picked by caseIndex; fields first, second and
 * third hold that block's captured values and, between suspensions, its live locals, so their
 * meaning differs per case.
 *
 * Case 0, FirestoreHelper's merge-set, is in the build; the other cases, coroutine bodies of
 * other libraries' internals, are in CoroutineBodyCases.kt, out of the build (README).
 */
class CoroutineBody : qm.i_2, Function2<Any?, Any?, Any?> {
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
    constructor(owner: dd.f_2, value: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 0
        third = owner
        first = value
    }

    /**
     * Argument order differs from field order: the first parameter lands in second, the second in
     * first; create() relies on this mapping when copying cases 1, 5, 10 to 12, 18, 23 and 26 to
     * 28.
     */
    constructor(
        secondValue: Any?,
        firstValue: Any?,
        thirdValue: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        second = secondValue
        first = firstValue
        third = thirdValue
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    /**
     * Used by cases whose call-time argument is stored into second by create() after construction.
     */
    constructor(firstValue: Any?, thirdValue: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        first = firstValue
        third = thirdValue
    }

    constructor(thirdValue: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        third = thirdValue
    }

    /**
     * Case 15 fixes caseIndex itself, so create() must route 15 back through this constructor, not
     * the generic one.
     */
    constructor(store: k5.x_2, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 15
        first = store
        third = block as qm.i_2
    }

    /**
     * Case 24 likewise fixes its own caseIndex.
     */
    constructor(job: Job, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 24
        first = job
        third = block as qm.i_2
    }

    /**
     * Catch-all case 29: block in first, its argument in second, scope in third; after the block
     * finishes the scope is cancelled.
     */
    constructor(block: Function2<Any?, Any?, Any?>, argument: Any?, scope: CoroutineScope, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 29
        first = block
        second = argument
        third = scope
    }

    /**
     * Body of case 28, split out of invokeSuspend; label 0 starts collection, label 1 is the
     * resume after collection suspended.
     */
    private fun runSuspend(result: Any?): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
            ie.b_2.U(result)
            return Unit.a
        }
        ie.b_2.U(result)
        val state = second as PagerState
        // The flow is built fresh on each start, so resuming never rebuilds it.
        val flow = q1.r_2.E(mc.p0_2(state, 0))
        val collector = ab.d1_2(first as mc.j0_2, third as oc.m_2, 5)
        // label is set before the suspending call so a resume lands in the label 1 branch.
        label = 1
        if (flow.b(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return Unit.a
    }

    /**
*/
     * Builds a new instance per call carrying the same captured fields; for cases that also store
     * value into second, that value is the receiver or scope passed to invoke.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (caseIndex) {
            0 -> return CoroutineBody(third as dd.f_2, first, completion)
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            1 -> return CoroutineBody(second as di.c_2, first as o5.e_2, third as Long?, completion, 1)
            2 -> return CoroutineBody(first as zm.n_2, third as d.r_2, completion, 2)
            3 -> return CoroutineBody(first as f1.p_2, third as g1.e_2, completion, 3)
            4 -> return CoroutineBody(third as xp.e_2, completion, 4)
            5 -> return CoroutineBody(second as DS.___33, first as ec.w_2, third as e1.j_2, completion, 5)
            6 -> {
                val body = CoroutineBody(first as i0.t1_2, third as q1.v0_2, completion, 6)
                // The call-time value becomes the block's scope or receiver, read back as second
                // in invokeSuspend.
                body.second = value
                return body
            }
            7 -> {
                val body = CoroutineBody(third as zm.n_2, completion, 7)
                body.second = value
                return body
            }
            8 -> return CoroutineBody(third as fd.a_2, completion, 8)
            9 -> {
                val body = CoroutineBody(first, third as el.g_2, completion, 9)
                body.second = value
                return body
            }
            10 -> return CoroutineBody(second as Long?, first as ol.c_2, third as vp.i1_2, completion, 10)
            11 -> return CoroutineBody(second as o0.l_2, first as o0.m_2, third as vp.s0_2?, completion, 11)
            12 -> return CoroutineBody(second as o0.l_2, first as o0.j_2, third as vp.s0_2?, completion, 12)
            13 -> {
                val body = CoroutineBody(first as q1.q2_2, third as i0.c_2, completion, 13)
                body.second = value
                return body
            }
            14 -> {
                val body = CoroutineBody(third as k5.x_2, completion, 14)
                body.second = value
                return body
            }
            15 -> {
                // Goes through the case 15 constructor, which sets caseIndex itself.
                val body = CoroutineBody(first as k5.x_2, (third as qm.i_2) as zm.n_2, completion)
                body.second = value
                return body
            }
            16 -> {
                val body = CoroutineBody(third as File, completion, 16)
                body.second = value
                return body
            }
            17 -> {
                val body = CoroutineBody(first as m0.l_2, third as zm.n_2, completion, 17)
                body.second = value
                return body
            }
            18 -> return CoroutineBody(second as m0.l_2, first as k0.i1_2, third as zm.n_2, completion, 18)
            19 -> {
                val body = CoroutineBody(first as m0.i0_2, third as m0.n0_2, completion, 19)
                body.second = value
                return body
            }
            20 -> {
                val body = CoroutineBody(first as m0.n0_2, third as m0.u_2, completion, 20)
                body.second = value
                return body
            }
            21 -> {
                val body = CoroutineBody(first as m0.i0_2, third as m0.m2_2, completion, 21)
                body.second = value
                return body
            }
            22 -> {
                val body = CoroutineBody(first as m0.m2_2, third as zm.n_2, completion, 22)
                body.second = value
                return body
            }
            23 -> return CoroutineBody(second as z0.e1_2, first as m0.n1_2, third as y2.u_2, completion, 23)
            24 -> {
                val body = CoroutineBody(first as vp.i1_2, (third as qm.i_2) as zm.n_2, completion)
                body.second = value
                return body
            }
            25 -> {
                val body = CoroutineBody(first as m1.o2_2, third as ArrayList<*>, completion, 25)
                body.second = value
                return body
            }
            26 -> return CoroutineBody(second as y2.x_2, first as o0.l_2, third as m1.t8_2, completion, 26)
*/
            27 -> return CoroutineBody(second as yh.c_2, first as ab.h0_2, third as ab.k0_2, completion, 27)
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            28 -> return CoroutineBody(second as v0.b_2, first as mc.j0_2, third as oc.m_2, completion, 28)
            else -> return CoroutineBody(first as zm.n_2, second, third as vp.d0_2, completion)
*/
            // The other cases are in CoroutineBodyCases.kt, out of the build (README).
            else -> throw IllegalStateException("CoroutineBody case $caseIndex is out of the build")
        }
    }

    /**
     * Each invoke starts a fresh copy with label 0, so one instance can be invoked many times
     * without sharing state.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<Any?>) as CoroutineBody).invokeSuspend(Unit.a)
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
                    if (continuation.a() === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                return Unit.a
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                    // The value produced by the store update on resume is passed on as this
                    // block's result.
                    return result
                }
                ie.b_2.U(result)
                val store = (second as di.c_2).c
                val entry = first as o5.e_2
                val timestamp = third as Long?
                val block = di.b_2(entry, timestamp, null, 0)
                label = 1
                // Returns the store's result directly when it does not suspend.
                val updated = store.a(ea.k(block, null, 2), this)
                if (updated === pm.a_2.COROUTINE_SUSPENDED) {
                    return pm.a_2.COROUTINE_SUSPENDED
                }
                return updated
            }
            2 -> {
                val collected: kotlin.jvm.internal.u_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Restores the flag holder saved before suspension.
                    collected = second as kotlin.jvm.internal.u_2
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    collected = kotlin.jvm.internal.u_2()
                    val handler = first as zm.n_2
                    val channel = (third as d.r_2).c as xp.e_2
                    val progress = yp.b_2(channel, true)
                    val onCompletion = e.d_2(collected, null, 0)
                    val progressFlow = yp.n_2(progress, onCompletion)
                    // Saved so the flag can still be checked after a resume.
                    second = collected
                    label = 1
                    if (handler.invoke(progressFlow, this) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                // The handler must have collected the progress flow; returning without doing so
                // throws.
                if (!collected.a) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                return km.e0_2.a
            }
            3 -> {
                val node = first as f1.p_2
                val state = label
                // Labels: 0 start, 1 after onStart, 2 after the body, 3 after onEnd on success, 4
                // after onEnd on failure.
                if (state != 0 && state != 1 && state != 2) {
                    if (state != 3) {
                        if (state != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        val pending = second as Throwable
                        ie.b_2.U(result)
                        // Resume after onEnd on a failed run rethrows the saved failure.
                        throw pending
                    }
                    ie.b_2.U(result)
                    return km.e0_2.a
                }
                if (state == 0) {
                    ie.b_2.U(result)
                }
                var failure: Throwable? = null
                try {
                    // On resume after the body (label 2) the body is not run again.
                    val runBody = state != 2
                    if (state == 0) {
                        val onStart = node.D
                        if (onStart != null) {
                            label = 1
                            if (onStart.invoke(this) === pm.a_2.COROUTINE_SUSPENDED) {
                                return pm.a_2.COROUTINE_SUSPENDED
                            }
                        }
                    } else {
                        ie.b_2.U(result)
                    }
                    if (runBody) {
                        val body = third as g1.e_2
                        label = 2
                        if (body.a(node, this) === pm.a_2.COROUTINE_SUSPENDED) {
                            return pm.a_2.COROUTINE_SUSPENDED
                        }
                    }
                } catch (thrown: Throwable) {
                    failure = thrown
                }
                // The end callback runs after the body, whether it finished or failed.
                val onEnd = node.E
                if (failure != null) {
                    if (onEnd != null) {
                        // The failure is kept in second so it can be rethrown if onEnd suspends
                        // and resumes at label 4.
                        second = failure
                        label = 4
                        // The result of onEnd is not checked for suspension here; on failure the
                        // exception is thrown at once.
                        onEnd.invoke(this)
                    }
                    throw failure
                }
                if (onEnd == null) {
                    return km.e0_2.a
                }
                label = 3
                // The result of onEnd is not checked for suspension; the block returns right
                // after.
                onEnd.invoke(this)
                return km.e0_2.a
            }
            4 -> {
                val channel: xp.t_2
                val resumedIterator: xp.b_2?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the iterator and channel come from first and second, where they
                    // were saved before suspending.
                    resumedIterator = first as xp.b_2
                    channel = second as xp.t_2
                } else {
                    ie.b_2.U(result)
                    channel = third as xp.e_2
                    resumedIterator = null
                }
                try {
                    val iterator: xp.b_2
                    var hasNext: Any?
                    if (resumedIterator != null) {
                        iterator = resumedIterator
                        ie.b_2.U(result)
                        // The resumed result is the hasNext answer for the pending iteration.
                        hasNext = result
                    } else {
                        iterator = xp.b_2(channel as xp.e_2)
                        second = channel
                        first = iterator
                        label = 1
                        hasNext = iterator.b(this)
                        if (hasNext === pm.a_2.COROUTINE_SUSPENDED) {
                            return pm.a_2.COROUTINE_SUSPENDED
                        }
                    }
                    // Loops until the channel reports no more elements; each element triggers the
                    // check below.
                    while (hasNext as Boolean) {
                        iterator.c()
                        f3.s1_2.b.set(false)
                        // The check runs under the lock on c2.q_2.c; the call that follows runs
                        // outside it.
                        val pending = synchronized(c2.q_2.c) {
                            val snapshot = c2.q_2.j.h
                            snapshot != null && snapshot.h()
                        }
                        if (pending) {
                            c2.q_2.a()
                        }
                        // Saved before each suspension so a resume can continue the same loop.
                        second = channel
                        first = iterator
                        label = 1
                        hasNext = iterator.b(this)
                        if (hasNext === pm.a_2.COROUTINE_SUSPENDED) {
                            return pm.a_2.COROUTINE_SUSPENDED
                        }
                    }
                } catch (thrown: Throwable) {
                    // Any failure cancels the channel; a non-cancellation error is wrapped with a
                    // message before cancelling, then rethrown unchanged.
                    channel.cancel(
                        thrown as? CancellationException
                            ?: vp.f0_2.a("Channel was consumed, consumer had failed", thrown)
                    )
                    throw thrown
                }
                // Normal end also cancels the channel, so it is consumed exactly once.
                channel.cancel(null)
                return km.e0_2.a
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val owner = second as DS.___33
                    val outerHolder = owner.`_̅`.v
                    val argument = first as ec.w_2
                    val ownerCallback = d2.e_2(owner, argument, 6)
                    val target = third as e1.j_2
                    val targetCallback = androidx.lifecycle.s0_2(target, 11)
                    val parameter = owner.`_̍`.a
                    // label is set before the holders are read, so a resume always returns to
                    // label 1.
                    label = 1
                    val innerHolder = outerHolder.b as xa.d_2
                    val ownerWrapped = sl.e0_2(ownerCallback, outerHolder, 12)
                    val targetWrapped = sl.e0_2(targetCallback, outerHolder, 13)
                    val outcome = (innerHolder.b as yi.e_2).t(
                        sl.e0_2(ownerWrapped, innerHolder, 19),
                        sl.e0_2(targetWrapped, innerHolder, 20),
                        parameter,
                        this
                    )
                    if (outcome === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                return km.e0_2.a
            }
            6 -> {
                val source = first as i0.t1_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val scope = second as q1.m1_2
                    val flow = q1.r_2.E(h0.y_2(source, 0))
                    val target = third as q1.v0_2
                    val collector = h0.z(scope, source, target, 0)
                    label = 1
                    if (flow.b(collector, this) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                return km.e0_2.a
            }
            7 -> {
                val source = second as el.g_2
                val block: zm.n_2
                var value = result
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ie.b_2.U(result)
                        return result
                    }
                    block = first as zm.n_2
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    block = third as zm.n_2
                    // The source reference is dropped before suspending; it is only needed to
                    // start the load.
                    second = null
                    first = block
                    label = 1
                    val loaded = jd.g_2.e(source, this)
                    if (loaded === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                    value = loaded
                }
                // Fields are cleared before the final call so they hold no references while it
                // runs.
                second = null
                first = null
                label = 2
                // The block's result, or its suspension marker, is returned as-is; label 2 resumes
                // by returning the result.
                return block.invoke(value, this)
            }
            8 -> {
                var owner = third as fd.a_2
                val mutex: fq.c_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    owner = first as fd.a_2
                    mutex = second as fq.c_2
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val node = owner as i0.z0_2
                    ((i0.x1_2.b as km.h_2).value as c2.d0_2).c(node, i0.x1_2.a, node.s)
                    mutex = node.v
                    second = mutex
                    first = owner
                    label = 1
                    // Acquires the mutex; label 1 resumes once it is held.
                    if (mutex.e(null, this) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                // The mutex is always released in finally, even if reading the value or resuming
                // the waiter throws.
                try {
                    val node = owner as i0.z0_2
                    node.d = node.b.value
                    val waiter = node.u
                    if (waiter != null) {
                        waiter.resumeWith(node.b.value)
                    }
                    // The waiter is cleared after one resume so it is never resumed twice.
                    node.u = null
                } finally {
                    mutex.g(null)
                }
                return km.e0_2.a
            }
            9 -> {
                val job = third as el.g_2
                val scope = second as io.ktor.utils.io.u0_2
                val resumed = label != 0
                if (resumed) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ie.b_2.U(result)
                }
                try {
                    var copied = result
                    if (resumed) {
                        ie.b_2.U(result)
                    } else {
                        val source = first as io.ktor.utils.io.t_2
                        val destination = scope.a
                        // second is cleared before suspending since only the destination is
                        // needed.
                        second = null
                        label = 1
                        // Long.MAX_VALUE sets no practical limit on the bytes copied.
                        copied = io.ktor.utils.io.j0_2.c(source, destination, Long.MAX_VALUE, this)
                        if (copied === pm.a_2.COROUTINE_SUSPENDED) {
                            return pm.a_2.COROUTINE_SUSPENDED
                        }
                    }
                    (copied as Number).toLong()
                } catch (cancellation: CancellationException) {
                    // Cancellation is passed to the job as-is; other failures are wrapped as
                    // "Receive failed". Both are rethrown.
                    vp.f0_2.h(job, cancellation)
                    throw cancellation
                } catch (thrown: Throwable) {
                    vp.f0_2.h(job, vp.f0_2.a("Receive failed", thrown))
                    throw thrown
                }
                return km.e0_2.a
            }
            10 -> {
                val request = first as ol.c_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val delayMillis = second as Long
                    label = 1
                    // Suspends for delayMillis; the timeout only fires if this delay completes.
                    if (vp.f0_2.k(delayMillis, this) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                val url = request.a
                val urlText = url.c()
                val pluginKey = DS.___28.`_̅`
                val configs = request.f.d(gl.h_2.a) as Map<*, *>?
                val config = (if (configs != null) configs.get(pluginKey) else null) as DS.u37f?
                val timeoutMillis = if (config != null) config.`_̅` else null
                val cause: Throwable = DS.___15(urlText, timeoutMillis, null)
                val logger = DS._2.user.c1_2.a
                if (logger.e()) {
                    logger.h("Request timeout: " + url)
                }
                val job = third as vp.i1_2
                // The non-null assertion relies on the exception having a message.
                val message = cause.message!!
                // The job is cancelled with the timeout as cause; this block itself completes
                // normally.
                job.cancel(vp.f0_2.a(message, cause))
                return km.e0_2.a
            }
            11 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val interactions = second as o0.l_2
                    val interaction = first as o0.m_2
                    label = 1
                    if (interactions.b(interaction, this) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                val handle = third as vp.s0_2?
                if (handle != null) {
                    // The handle is released only after the interaction is emitted.
                    handle.b()
                }
                return km.e0_2.a
            }
            12 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val interactions = second as o0.l_2
                    val interaction = first as o0.j_2
                    label = 1
                    if (interactions.b(interaction, this) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                val handle = third as vp.s0_2?
                if (handle != null) {
                    handle.b()
                }
                return km.e0_2.a
            }
            13 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val scope = second as vp.d0_2
                    val state = first as q1.q2_2
                    val flow = q1.r_2.E(k1.m0_2(state, 1))
                    val target = third as i0.c_2
                    val collector = ab.d1_2(target, scope, 1)
                    label = 1
                    if (flow.b(collector, this) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                return km.e0_2.a
            }
            14 -> {
                val store = third as k5.x_2
                val collector: yp.h_2
                val current: k5.z0_2
                // Labels: 0 read current state, 1 resume after reading, 2 resume after emitting
                // the first value, 3 resume after collecting updates.
                if (label == 2) {
                    current = first as k5.c_2
                    collector = second as yp.h_2
                    ie.b_2.U(result)
                } else {
                    var value = result
                    when (label) {
                        0 -> {
                            ie.b_2.U(result)
                            collector = second as yp.h_2
                            second = collector
                            label = 1
                            value = vp.f0_2.J(store.c.c(), k5.k(store, null, 2), this)
                            if (value === pm.a_2.COROUTINE_SUSPENDED) {
                                return pm.a_2.COROUTINE_SUSPENDED
                            }
                        }
                        1 -> {
                            collector = second as yp.h_2
                            ie.b_2.U(result)
                        }
                        3 -> {
                            ie.b_2.U(result)
                            return km.e0_2.a
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    current = value as k5.z0_2
                    // Only a data state is emitted first; an error state rethrows its cause, a
                    // final state ends without collecting updates.
                    if (current is k5.c_2) {
                        second = collector
                        first = current
                        label = 2
                        if (collector.a(current.b, this) === pm.a_2.COROUTINE_SUSPENDED) {
                            return pm.a_2.COROUTINE_SUSPENDED
                        }
                    } else if (current is k5.a1_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    } else if (current is k5.s0_2) {
                        throw current.b
                    } else if (current is k5.h0_2) {
                        return km.e0_2.a
                    }
                }
                val source = store.h.b as yp.b1_2
                val sourceFlow = m1.n2_2(k5.k(store, null, 0), source)
                val mergedFlow = m1.n2_2(sourceFlow, DS.___7(2, null, 1), 7)
                val seededFlow = m1.n2_2(mergedFlow, a9.d_2(current, null, 5))
                val updatesFlow = k5.o_2(seededFlow, 0)
                val completedFlow = yp.n_2(updatesFlow, k5.l_2(store, null))
                second = null
                first = null
                label = 3
                // A collector of this type carries an exception that is thrown instead of
                // collecting.
                if (collector is yp.d1_2) {
                    throw collector.a
                }
                if (completedFlow.b(collector, this) === pm.a_2.COROUTINE_SUSPENDED) {
                    return pm.a_2.COROUTINE_SUSPENDED
                }
                return km.e0_2.a
            }
            15 -> {
                val store = first as k5.x_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                    return result
                }
                ie.b_2.U(result)
                val scope = second as vp.d0_2
                val deferred = vp.f0_2.b()
                val state = store.h.u()
                val block = third as qm.i_2
                val context = scope.c()
                val message = k5.j0_2(block as zm.n_2, deferred, state, context)
                val actor = store.l
                val sent = (actor.c as xp.e_2).j(message)
                // A closed channel rethrows its close cause, or a closed-normally error if none.
                if (sent is xp.j_2) {
                    val cause = sent.a
                    throw cause ?: gl.a_2("Channel was closed normally", 8)
                }
                if (sent is xp.k) {
                    throw IllegalStateException("Check failed.")
                }
                // The actor loop is started only by the sender that moves the counter from 0, so
                // concurrent senders start it once.
                if (((actor.d as xa.s2_2).b as AtomicInteger).getAndIncrement() == 0) {
                    vp.f0_2.z(actor.a as vp.d0_2, null, ab.g_2(actor, null, 28), 3)
                }
                label = 1
                val awaited = deferred.n(this)
                if (awaited === pm.a_2.COROUTINE_SUSPENDED) {
                    return pm.a_2.COROUTINE_SUSPENDED
                }
                // The deferred result is this block's result.
                return awaited
            }
            16 -> {
                val scope: xp.r_2
                val registration: k5.q0_2
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ie.b_2.U(result)
                        return km.e0_2.a
                    }
                    registration = first as k5.q0_2
                    scope = second as xp.r_2
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    scope = second as xp.r_2
                    val file = third as File
                    val listener = bo.q_2(file, scope, 17)
                    // Requires the file to have a parent directory; a file with none throws.
                    val path = file.parentFile!!.canonicalFile.path
                    // One shared observer per parent directory.
                    synchronized(k5.r0_2.b) {
                        val observers = k5.r0_2.c
                        var observer = observers.get(path)
                        if (observer == null) {
                            observer = k5.r0_2(path)
                            observers.put(path, observer)
                        }
                        val fileObserver = observer as k5.r0_2
                        fileObserver.a.add(listener)
                        // Watching starts only when the first listener is added.
                        if (fileObserver.a.size == 1) {
                            fileObserver.startWatching()
                        }
                    }
                    registration = k5.q0_2(path, listener, 0)
                    second = scope
                    first = registration
                    label = 1
                    if ((scope as xp.q_2).d.e(km.e0_2.a, this) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                // The registration is released when the scope closes, after suspending until then.
                val onClose = bo.d_2(registration, 27)
                second = null
                first = null
                label = 2
                if (ie.b_2.m(scope, onClose, this) === pm.a_2.COROUTINE_SUSPENDED) {
                    return pm.a_2.COROUTINE_SUSPENDED
                }
                return km.e0_2.a
            }
            17 -> {
                val active = (first as m0.l_2).d
                val resumed = label != 0
                var scope: m0.q1_2? = null
                if (resumed) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ie.b_2.U(result)
                    scope = second as m0.q1_2
                    // The active flag is set before the block runs and cleared whether it ends
                    // normally or throws.
                    active.value = true
                }
                try {
                    if (resumed) {
                        ie.b_2.U(result)
                    } else {
                        val block = third as zm.n_2
                        label = 1
                        if (block.invoke(scope, this) === pm.a_2.COROUTINE_SUSPENDED) {
                            return pm.a_2.COROUTINE_SUSPENDED
                        }
                    }
                } catch (thrown: Throwable) {
                    active.value = false
                    throw thrown
                }
                active.value = false
                return km.e0_2.a
            }
            18 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val owner = second as m0.l_2
                    val mutator = owner.c
                    val priority = owner.b
                    val mutatePriority = first as k0.i1_2
                    val block = third as zm.n_2
                    // Builds a case 17 body so the active flag is maintained around the block.
                    val body = CoroutineBody(owner, block, null, 17)
                    label = 1
                    if (vp.f0_2.j(k0.l1_2(mutatePriority, mutator, body, priority, null), this) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                return km.e0_2.a
            }
            19 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val scope = second as m1.s8_2
                    val handler = first as m0.i0_2
                    val node = third as m0.n0_2
                    val callback = bb.a_2(scope, node, 22)
                    label = 1
                    if (handler.invoke(callback, this) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                return km.e0_2.a
            }
            20 -> {
                val node = first as m0.n0_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val scope = second as vp.d0_2
                    val callback = node.Y
                    val velocity = (third as m0.u_2).a
                    // The velocity is negated when the direction flag is set.
                    val adjusted = b4.q_2.f(if (node.Z) -1.0f else 1.0f, velocity)
                    val orientation = node.V
                    // Only the component for the node's orientation is passed on.
                    val component = if (orientation == m0.k1_2.Vertical) b4.q_2.c(adjusted) else b4.q_2.b(adjusted)
                    label = 1
                    if (callback.d(scope, component, this) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                return km.e0_2.a
            }
            21 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val scope = second as m0.k2_2
                    val handler = first as m0.i0_2
                    val state = third as m0.m2_2
                    val callback = bb.a_2(scope, state, 23)
                    label = 1
                    if (handler.invoke(callback, this) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                return km.e0_2.a
            }
            22 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val scope = second as m0.q1_2
                    val state = first as m0.m2_2
                    // The scope is stored on the state before the block runs.
                    state.k_2 = scope
                    val block = third as zm.n_2
                    val target = state.l
                    label = 1
                    if (block.invoke(target, this) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                return km.e0_2.a
            }
            23 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val owner = second as z0.e1_2
                    val change = first as m0.n1_2
                    val position = (third as y2.u_2).c
                    label = 1
                    val body = z0.e1_2(owner.d, owner.e, owner.f, this)
                    body.b = change
                    body.c = position
                    // Runs the inner body directly with this block as its continuation.
                    if (body.invokeSuspend(km.e0_2.a) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                return km.e0_2.a
            }
            24 -> {
                val scope: vp.d0_2
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ie.b_2.U(result)
                        return km.e0_2.a
                    }
                    scope = second as vp.d0_2
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    scope = second as vp.d0_2
                    val job = first as vp.i1_2
                    second = scope
                    label = 1
                    // Waits for the job to finish before running the block.
                    if (job.join(this) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                val block = third as qm.i_2
                second = null
                label = 2
                if ((block as zm.n_2).invoke(scope, this) === pm.a_2.COROUTINE_SUSPENDED) {
                    return pm.a_2.COROUTINE_SUSPENDED
                }
                return km.e0_2.a
            }
            25 -> {
                val owner = first as m1.o2_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val scope = second as vp.d0_2
                    val flow = owner.A.a()
                    val items = third as ArrayList<*>
                    val filtered = yp.q0_2.h(m1.n2_2(flow, items, 0))
                    val collector = m1.l2_2(scope, owner, null)
                    label = 1
                    if (yp.q0_2.g(filtered, collector, this) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                return km.e0_2.a
            }
            26 -> {
                val tooltip = third as m1.t8_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val pointerScope = second as y2.x_2
                    val interactions = first as o0.l_2
                    val onPress = m1.o8_2(interactions, tooltip, null)
                    val onTap = m1.i8_2(tooltip, 3)
                    label = 1
                    if (m0.w2_2.d(pointerScope, onPress, onTap, this, 3) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                return km.e0_2.a
            }
*/
            27 -> {
                var value = result
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ie.b_2.U(result)
                        return Unit.a
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val loader = second as yh.c_2
                    label = 1
                    value = loader.f(this)
                    if (value === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                // A null load ends the block without further work.
                val loaded = value as Player? ?: return Unit.a
                val holder = first as ab.h0_2
                val entries = holder.d
                val size = lm.q_2.V(entries, 10)
                val list = ArrayList<Any?>(size)
                for (entry in entries) {
                    list.add(rj.u_2.y0(holder, entry as ab.g0_2))
                }
                val mainDispatcher = bq.o_2.a
                val listener = third as ab.k0_2
                val block = di.b_2(loaded, list, listener, null, 1)
                label = 2
                // The listener work runs on the main dispatcher.
                if (vp.f0_2.J(mainDispatcher, block, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit.a
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            28 -> return runSuspend(result)
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                    ie.b_2.U(result)
                } else {
                    ie.b_2.U(result)
                    val block = first as zm.n_2
                    val argument = second
                    label = 1
                    if (block.invoke(argument, this) === pm.a_2.COROUTINE_SUSPENDED) {
                        return pm.a_2.COROUTINE_SUSPENDED
                    }
                }
                // Cancels the scope once the block has returned.
                vp.f0_2.h(third as vp.d0_2, n1.e_2())
                return km.e0_2.a
            }
*/
            // The other cases are in CoroutineBodyCases.kt, out of the build (README).
            else -> throw IllegalStateException("CoroutineBody case $caseIndex is out of the build")
        }
    }
}
