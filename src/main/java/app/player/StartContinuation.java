/*
 * Keeps the OpenedState and label of a suspended ReaderStateCollector.handleState call. On
 * resumption it stores the result, sets the label's high bit and calls handleState again with
 * itself so it continues from the saved state.
 */
package app.player;

import app.account.OpenedState;

import qm.Context2;

import om.Continuation2;

public final class StartContinuation extends Context2 {

    public final ReaderStateCollector owner;

    public OpenedState state;

    public Object result;

    public int label;

    public StartContinuation(ReaderStateCollector owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        this.label = label | 0x80000000;

        return owner.handleState(null, this);
    }
}
