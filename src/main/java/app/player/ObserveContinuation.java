/*
 * Keeps the label of a suspended previousSection call on the owning view model. On resumption it
 * sets the label's high bit and calls previousSection again with itself.
 */
package app.player;

import qm.Context2;

public final class ObserveContinuation extends Context2 {

    public final ReaderViewModel owner;

    public Object result;

    public int label;

    public ObserveContinuation(ReaderViewModel owner, Context2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        this.label = label | 0x80000000;

        return owner.previousSection(this);
    }
}
