/*
 * Continuation that records its resume value, sets the top bit of store and re-enters
 * StepHelper.resolve with itself as the continuation.
 */
package app.androidauto;

import app.continuation.Continuation2;
import app.continuation.base.Context2;
import app.steps.StepHelper;

public final class IdLookupContinuation extends Context2 {
    public Long label;
    public Object result;
    public int store;

    public IdLookupContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.store |= Integer.MIN_VALUE;
        return StepHelper.resolve(null, null, this);
    }
}
