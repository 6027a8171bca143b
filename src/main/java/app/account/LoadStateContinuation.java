/*
 * Holds the OpenedState that BookRepository.loadState carries across a suspension, along with the
 * resumed result and a step label. When resumed, it re-enters loadState with itself after setting
 * label's top bit.
 */
package app.account;

import app.flow3.BookRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {
    public OpenedState chapterState;
    public Object result;
    public int label;
    public final BookRepository this$0;

    public LoadStateContinuation(BookRepository setDefaultValueProcessor, ContinuationImpl continuation2) {
        super(continuation2);  this.this$0 = setDefaultValueProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadState(this);
    }
}
