/*
 * Keeps the state of FirestoreHelper.setDocument across a suspension. On resume it records the
 * result and flag, then re-enters setDocument with null for the first argument and itself last.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheFourthContinuation extends ContinuationImpl {
    /**
     * Value or failure handed in on resume, for setDocument to read.
     */
    public Object result;
    public int labelBits;
    public final FirestoreHelper owner;

    public CacheFourthContinuation(FirestoreHelper firestoreHelper, Continuation continuation) {
        super(continuation);
        this.owner = firestoreHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call for the state machine
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.setDocument(null, this);
    }
}
