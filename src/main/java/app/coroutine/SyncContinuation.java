/*
 * Suspension frame for BookViewModel.sync. On resume it stores the value in result and sets the
 * sign bit of label. It then re-enters sync with this frame.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import viewmodel.BookViewModel;

public final class SyncContinuation extends ContinuationImpl {
    public int label;
    public final BookViewModel owner;
    public Object result;

    public SyncContinuation(BookViewModel bookViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(this);
    }
}
