/*
 * Keeps the resumed result and step label for a suspended ProgressSource.emit. On resumption it
 * sets label's top bit and calls emit again with itself.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProgressSource this$0;

    public PollContinuation(ProgressSource progressSource, Continuation continuation2) {
        super(continuation2);  this.this$0 = progressSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
