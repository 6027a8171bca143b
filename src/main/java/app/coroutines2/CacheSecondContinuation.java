/*
 * Keeps the state of FirestoreHelper.getDocument across a suspension. On resume it stores the
 * result, marks the resume and calls getDocument again with itself as its only argument.
 */
package app.coroutines2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheSecondContinuation extends ContinuationImpl {
    /**
     * Value or failure handed in on resume, for getDocument to read.
     */
    public Object result;
    public int labelBits;
    public final FirestoreHelper owner;

    public CacheSecondContinuation(FirestoreHelper firestoreHelper, ContinuationImpl completion) {
        super(completion);
        this.owner = firestoreHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call for the state machine
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.getDocument(this);
    }
}
