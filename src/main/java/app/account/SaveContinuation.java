/*
 * Keeps the resumed result and step label for a suspended StateCollector.collect. invokeSuspend
 * stores the value, sets label's top bit and runs collect again with itself.
 */
package app.account;

import flow.StateCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateCollector this$0;

    public SaveContinuation(StateCollector setLogProcessor, Continuation continuation2) {
        super(continuation2);  this.this$0 = setLogProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
