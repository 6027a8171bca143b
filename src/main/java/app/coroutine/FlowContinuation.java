/*
 * Suspension frame for BookViewModel.collect. On resume it stores the value, sets the sign bit of
 * label and re-enters collect with itself. The lock and count fields stay in the frame across
 * suspensions.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import viewmodel.BookViewModel;

public final class FlowContinuation extends ContinuationImpl {
    public fq.a_2 lock;
    public int count;
    public int label;
    public final BookViewModel owner;
    public Object result;

    public FlowContinuation(BookViewModel bookViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
