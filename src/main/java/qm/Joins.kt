/*
 * Abstract coroutine bases for hand-written suspend lambdas and suspend-function state machines,
 * extending the stdlib's SuspendLambda and ContinuationImpl. The stdlib's resumeWith calls the
 * subclass's invokeSuspend with the resumed value: returning COROUTINE_SUSPENDED keeps the
 * coroutine waiting, and any other return completes it and resumes its completion. Starting a
 * lambda first calls the matching create to build a fresh instance bound to its completion. The
 * defaults here throw UnsupportedOperationException, so a subclass that is started must override
 * the create its start uses. Context2 adds nothing to c_2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "ACCIDENTAL_OVERRIDE", "CONFLICTING_INHERITED_JVM_DECLARATIONS")

package qm

import kotlin.coroutines.Continuation

// The stdlib's coroutine base classes (kotlin.coroutines.jvm.internal), which the files extend
// under R8's names.
//
// The files override invokeSuspend with the raw result (the value, or a failure that
// throwOnFailure rethrows). That is what the stdlib's invokeSuspend(result: Result<Any?>) receives
// on the JVM, so the abstract invokeSuspend(o: Any?) below is that same JVM method, and a file's
// override replaces the stdlib's. Java files extend these classes as they are; a Kotlin file that
// extends one adds this line at its top:
//   @file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED",
//       "ACCIDENTAL_OVERRIDE", "CONFLICTING_INHERITED_JVM_DECLARATIONS")
// (checked: a suspend lambda written this way, launched through vp.f0_2.z, suspends in delay and
// resumes through the stdlib as the compiled one would).

/** SuspendLambda(arity, completion). */
abstract class i_2(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion) {
    abstract fun invokeSuspend(o: Any?): Any?

    /** The files' create(value, completion), as the stdlib's create on the JVM. */
    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /** The files' create(completion), as the stdlib's create on the JVM. */
    open fun create(completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")
}

/** ContinuationImpl(completion): the state machine of a suspend function. */
abstract class c_2(completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    /**
     * This has the same contract as in i_2, but no create is involved, because the continuation is
     * built directly by the suspend function it serves.
     */
    abstract fun invokeSuspend(o: Any?): Any?
}

/**
 * The name that the app's Java continuations extend for ContinuationImpl: a plain ContinuationImpl
 * (qm.c_2); their constructors take their completion under this name.
 */
abstract class Context2(completion: Continuation<Any?>?) : c_2(completion)
