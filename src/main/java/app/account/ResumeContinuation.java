/*
 * Stores the resumed result and a step label for BookRepository.resume. On resumption it sets
 * label's top bit and re-enters resume with itself.
 */
package app.account;

import app.flow3.BookRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BookRepository this$0;

    public ResumeContinuation(BookRepository setDefaultValueProcessor, ContinuationImpl continuation2) {
        super(continuation2);  this.this$0 = setDefaultValueProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(this);
    }
}
