/*
 * Resume state for BookRepository.downloadBook. On resume it stores the result, sets label's sign
 * bit (label 1 becomes -2147483647) and calls downloadBook again with null and itself.
 */
package app.book2;

import bookmodels.BookIdId;

import qm.c_2;

public final class ClientContinuation extends c_2 {
    public final BookRepository owner;
    public BookIdId state;
    public Object result;
    public int label;

    public ClientContinuation(BookRepository repository, c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadBook(null, this);
    }
}
