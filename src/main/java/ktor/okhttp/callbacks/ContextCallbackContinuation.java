/*
 * Continuation for ChannelPump.pump. When resumed, it stores the incoming value, flags its label
 * and re-enters pump with index 0 and itself as the continuation.
 */
package ktor.okhttp.callbacks;

import qm.c_2;

public final class ContextCallbackContinuation extends c_2 {
    public int index;

    public int label;

    public Object result;

    public final ChannelPump channelPump;

    public ContextCallbackContinuation(ChannelPump context, c_2 completion) {
        super(completion);
        this.channelPump = context;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        result = it;
        // Sets the sign bit of label and keeps its low bits, so the resumed pump call sees the
        // flag alongside the saved label.
        label |= Integer.MIN_VALUE;
        return channelPump.pump(0, this);
    }
}
