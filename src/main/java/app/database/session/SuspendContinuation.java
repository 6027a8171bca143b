/*
 * Continuation used by Parser.execute. On resumption it stores the result, sets the top bit of
 * label and calls execute again with itself as the continuation.
 */
package app.database.session;

import qm.c_2;

public final class SuspendContinuation extends c_2 {
    public int label;
    public final Parser database;
    public Object result;

    public SuspendContinuation(Parser database, c_2 completion) {
        super(completion);
        this.database = database;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the lower label bits.
        this.label |= Integer.MIN_VALUE;
        return this.database.execute(null, this);
    }
}
