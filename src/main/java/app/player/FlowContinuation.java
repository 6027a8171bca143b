/*
 * Keeps the label of a suspended StateCollector.collect call. On resumption it stores the result,
 * sets the label's high bit and calls collect again with itself so it continues from the saved
 * state.
 */
package app.player;

import app.flow.StateCollector;

import om.Continuation2;

import qm.Context2;

public final class FlowContinuation extends Context2 {

    public final StateCollector flow;

    public Object result;

    public int label;

    public FlowContinuation(StateCollector flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        this.label = label | 0x80000000;

        return flow.collect(null, this);
    }

}
