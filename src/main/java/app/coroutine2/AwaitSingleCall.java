/*
 * Continuation for a suspended awaitSingle call on an AudioRoutingListener. On resume it stores
 * the incoming result, sets the sign bit of state, and calls awaitSingle again with a zero
 * argument and itself as the continuation.
 */
package app.coroutine2;

import audio.AudioRoutingListener;

import continuation.Context2;

public final class AwaitSingleCall extends Context2 {
    public final AudioRoutingListener owner;
    public Object result;
    public int state;

    public AwaitSingleCall(AudioRoutingListener receiver, Context2 c) {
        super(c);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.awaitSingle(0, this);
    }
}
