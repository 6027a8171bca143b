package app.flow2;

import om.Continuation2;

import qm.Context2;

import yp.FlowProcessor;

/**
 * Resumable state for a suspended call into LaunchStepFunction.emit, keeping the index,
 * collector and label between suspensions.
 */
public final class CollectContinuation extends Context2 {

    public final LaunchStepFunction owner;

    public int index;

    public FlowProcessor collector;

    public Object result;

    public int label;

    public CollectContinuation(LaunchStepFunction owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        // Setting the high bit marks this as a resumption, so emit reuses this state object
        // instead of starting a new call.
        this.label = label | 0x80000000;

        // The first argument is null because on resumption emit reads what it needs from this
        // object's fields.
        return owner.emit(null,this);
    }
}
