/*
 * Resume state for BookRepository.getBookMetadata. It records the result, ORs Integer.MIN_VALUE
 * into label and calls getBookMetadata again with null and this continuation.
 */
package app.book2;

import qm.c_2;

public final class SuspendOne extends c_2 {
    public final BookRepository owner;
    public Object result;
    public int label;

    public SuspendOne(BookRepository repository, c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getBookMetadata(null, this);
    }
}
