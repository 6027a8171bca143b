/*
 * Resume state for the static BookRepository.fetchFullText. On resume it keeps the result, sets
 * label's sign bit and calls fetchFullText again with the owning repository, null and itself.
 */
package app.book2;

import bookmodels.BookIdId;

import qm.c_2;

public final class StateContinuation extends c_2 {

    public final BookRepository owner;
    public BookIdId state;
    public Object result;
    public int label;

    public StateContinuation(BookRepository bookRepository, c_2 continuation) {
        super(continuation);
        this.owner = bookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BookRepository.fetchFullText(this.owner, null, this);
    }
}
