/*
 * Carries BookRepository.timedSave's start time and seek value across a suspension, with the
 * resumed result and a step label. When resumed, it sets label's top bit and re-enters timedSave.
 */
package app.account;

import app.flow3.BookRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
    public long started;

    public int seek;
    public Object result;
    public int label;
    public final BookRepository this$0;

    public TimedContinuation(BookRepository setDefaultValueProcessor, ContinuationImpl continuation2) {
        super(continuation2);  this.this$0 = setDefaultValueProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.timedSave(0L, null, 0, this);
    }
}
