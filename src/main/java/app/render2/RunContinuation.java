/*
 * Resume state for PreviewHandler.handle. On resume it saves the result, sets label's sign bit and
 * calls handle again with two nulls and itself.
 */
package app.render2;

import app.image.g_2;

import qm.c_2;

public final class RunContinuation extends c_2 {
    public final PreviewHandler owner;

    public g_2 state;
    public Object result;
    public int label;

    public RunContinuation(PreviewHandler handler, c_2 continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, this);
    }
}
