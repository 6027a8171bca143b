/*
 * Saves a suspended ReaderViewModel.seekBySeconds call, with a position double kept across the
 * suspension. On resumption it flags the label's high bit and calls seekBySeconds with the owner
 * and itself.
 */
package app.player;

import qm.Context2;

public final class SeekContinuation extends Context2 {

    public final ReaderViewModel owner;

    public Object result;

    public double position;

    public int label;

    public SeekContinuation(ReaderViewModel owner, Context2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        this.label = label | 0x80000000;

        return ReaderViewModel.seekBySeconds(owner, 0.0, this);
    }
}
