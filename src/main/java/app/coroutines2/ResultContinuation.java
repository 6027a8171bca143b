/*
 * Keeps the state of Registry.run across a suspension. On resume it records the result and flag,
 * then calls run again with three nulls and itself.
 */
package app.coroutines2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import registry.Registry;

public final class ResultContinuation extends ContinuationImpl {
    /**
     * The two actions are values that run keeps here so it can use them after resuming.
     */
    public zm.a_2 primaryAction;
    public zm.a_2 secondaryAction;
    public int labelBits;
    public Object result;
    public final Registry owner;

    public ResultContinuation(Registry owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call for the state machine
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.run(null, null, null, this);
    }
}
