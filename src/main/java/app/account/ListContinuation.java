/*
 * Keeps the resumed result and step label for a suspended BookRepository.loadAll. invokeSuspend
 * stores the value, sets label's top bit and calls loadAll again with itself.
 */
package app.account;

import app.flow3.BookRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BookRepository this$0;

    public ListContinuation(BookRepository setDefaultValueProcessor, ContinuationImpl continuation2) {
        super(continuation2);  this.this$0 = setDefaultValueProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAll(this);
    }
}
