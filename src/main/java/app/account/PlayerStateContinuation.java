/*
 * Holds the PlayerState that BookRepository.readState keeps across a suspension, plus the resumed
 * result and a step label. When resumed, it re-enters readState with itself after setting label's
 * top bit.
 */
package app.account;

import app.flow3.BookRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerStateContinuation extends ContinuationImpl {
    public PlayerState playerStates;
    public Object result;
    public int label;
    public final BookRepository this$0;

    public PlayerStateContinuation(BookRepository setDefaultValueProcessor, ContinuationImpl continuation2) {
        super(continuation2);  this.this$0 = setDefaultValueProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readState(this);
    }
}
