/*
 * Keeps the index, collector and label of a suspended LaunchStepFunction.invoke call. On
 * resumption it sets the label's high bit and calls invoke again with itself, so invoke continues
 * from the saved state.
 */
package app.flow2;

import om.Continuation2;

import qm.Context2;

import yp.FlowProcessor;

public final class EmitContinuation extends Context2 {

    public final LaunchStepFunction owner;

    public int index;

    public FlowProcessor collector;

    public Object result;

    public int label;

    public EmitContinuation(LaunchStepFunction owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        this.label = label | 0x80000000;

        return owner.invoke(null,this);
    }
}
