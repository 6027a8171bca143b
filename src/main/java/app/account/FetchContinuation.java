/*
 * Stores the resumed result and step label of a suspended StateCollector.collect. invokeSuspend
 * records the value, sets label's top bit and runs collect again with this continuation.
 */
package app.account;

import flow.StateCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateCollector this$0;

    public FetchContinuation(StateCollector modelSettingsProcessor, Continuation continuation2) {
        super(continuation2);  this.this$0 = modelSettingsProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
