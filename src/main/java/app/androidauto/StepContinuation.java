/*
 * Continuation that records its resume value, sets the top bit of store and resumes the wrapped
 * StatefulCollector by calling emit with itself.
 */
package app.androidauto;

import app.coroutine.StatefulCollector;
import app.continuation.Continuation2;
import app.continuation.base.Context2;

public final class StepContinuation extends Context2 {
    public Object result;
    public final StatefulCollector step;
    public int store;

    public StepContinuation(StatefulCollector statefulCollector, Continuation2 continuation2) {
        super(continuation2);
        this.step = statefulCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.store |= Integer.MIN_VALUE;
        // emit receives null as the value and this object as the continuation.
        return this.step.emit(null, this);
    }
}
