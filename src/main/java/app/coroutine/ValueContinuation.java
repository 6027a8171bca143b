/*
 * Paused state for StatefulCollector.a, holding only the resume result, label and a link to its
 * collector. Resuming sets label's top bit and calls a with a null value and itself.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StatefulCollector collector;

    public ValueContinuation(StatefulCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.collector.a(null, this);
    }
}
