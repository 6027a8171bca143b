/*
 * Continuation for a suspended awaitPair call on an AudioRoutingListener. On resume it stores the
 * incoming result, sets the sign bit of state, and calls awaitPair again with zero arguments and
 * itself as the continuation.
 */
package app.coroutine2;

import audio.AudioRoutingListener;

import continuation.Context2;

public final class AwaitPairCall extends Context2 {
    public final AudioRoutingListener owner;
    public Object result;
    public int state;

    public AwaitPairCall(AudioRoutingListener receiver, Context2 c) {
        super(c);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.awaitPair(0, 0, this);
    }
}
