/*
 * Continuation for a suspended invoke call on a SearchUiState. On resume it keeps the incoming
 * result, sets the sign bit of state, and calls invoke again with two zeros and itself as the
 * continuation.
 */
package app.coroutine2;

import continuation.Context2;

public final class InvokeCall extends Context2 {
    public final SearchUiState owner;
    public Object result;
    public int state;

    public long firstArg;
    public long secondArg;

    public InvokeCall(SearchUiState receiver, Context2 c) {
        super(c);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.invoke(0, 0, this);
    }
}
