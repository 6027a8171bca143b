/*
 * Continuation for a suspended emptyResult call on a SearchUiState. On resume it keeps the
 * incoming result, sets the sign bit of state, and calls emptyResult again with zero and itself as
 * the continuation.
 */
package app.coroutine2;

import continuation.Context2;

public final class EmptyResultCall extends Context2 {
    public final SearchUiState owner;
    public Object result;
    public int state;

    public long arg;

    public EmptyResultCall(SearchUiState receiver, Context2 c) {
        super(c);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.emptyResult(0, this);
    }
}
