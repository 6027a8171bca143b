/*
 * Suspension frame for BookRepository.load. When resumed, it records the value in result and sets
 * the sign bit of label. It then calls load again with this frame.
 */
package app.coroutine;

import books.BookRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public final BookRepository owner;
    public Object result;

    public LoadContinuation(BookRepository bookRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = bookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
