/*
 * Stores the resumed result and step label for BookViewModel.seek. On resumption it sets label's
 * top bit and calls seek again with itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import viewmodel.BookViewModel;

public final class SeekContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BookViewModel this$0;

    public SeekContinuation(BookViewModel bookViewModel, ContinuationImpl continuation2) {
        super(continuation2);  this.this$0 = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.seek(this);
    }
}
