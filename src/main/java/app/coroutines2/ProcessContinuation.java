/*
 * Keeps the state of ItemProcessor.process across a suspension. On resume it records the result
 * and flag, then re-enters process with placeholder arguments and itself last.
 */
package app.coroutines2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import processing.ItemProcessor;

public final class ProcessContinuation extends ContinuationImpl {
    /**
     * Index that process saves so it can continue at the same position.
     */
    public int index;
    public Object result;
    public int labelBits;
    public final ItemProcessor owner;

    public ProcessContinuation(ItemProcessor owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call for the state machine
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(null, null, null, null, 0, this);
    }
}
