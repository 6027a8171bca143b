/*
 * Keeps the resumed result and step label for a suspended ProgressObserver.handleEntry.
 * invokeSuspend stores the value, sets label's top bit and calls handleEntry again with itself.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProgressObserver this$0;

    public ObserveContinuation(ProgressObserver progressObserver, Continuation continuation2) {
        super(continuation2);  this.this$0 = progressObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleEntry(null, this);
    }
}
