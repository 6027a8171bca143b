/*
 * Carries a BookId, the resume result and label across suspensions of BookViewModel.loadRecord.
 * When resumed it saves the result, flags label's top bit and calls loadRecord again with a null
 * argument and itself.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import bookmodels.BookId;
import viewmodel.BookViewModel;

public final class RecordContinuation extends ContinuationImpl {
    public BookId bookId;
    public Object result;
    public int label;
    public final BookViewModel viewModel;

    public RecordContinuation(BookViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.viewModel.loadRecord(null, this);
    }
}
