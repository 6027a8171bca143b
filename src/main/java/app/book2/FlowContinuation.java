/*
 * Resume state for StateCollector.a. invokeSuspend records the result, ORs Integer.MIN_VALUE into
 * label, and calls a again with null and this continuation.
 */
package app.book2;

import app.flow.StateCollector;

import om.d_2;

import qm.c_2;

public final class FlowContinuation extends c_2 {
    public final StateCollector owner;
    public Object result;
    public int label;

    public FlowContinuation(StateCollector collector, d_2 continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
