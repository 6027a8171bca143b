/*
 * Saves the state of a suspended ReaderViewModel.openBook call, including a second view model
 * reference. On resumption it flags the label's high bit and re-enters openBook with presenter and
 * itself.
 */
package app.player;

import qm.Context2;

public final class LoadContinuation extends Context2 {

    public final ReaderViewModel presenter;

    public ReaderViewModel owner;

    public Object result;

    public int label;

    public LoadContinuation(ReaderViewModel presenter, Context2 completion) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        this.label = label | 0x80000000;

        return ReaderViewModel.openBook(presenter, null,this);
    }
}
