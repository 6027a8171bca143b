/*
 * Suspension frame that resumes through the static BookViewModel.load, passing the owning view
 * model and this frame. Before that, it stores the resume value and sets the sign bit of label.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import viewmodel.BookViewModel;

public final class StaticContinuation extends ContinuationImpl {
    public int label;
    public final BookViewModel owner;
    public Object result;

    public StaticContinuation(BookViewModel bookViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BookViewModel.load(this.owner, this);
    }
}
