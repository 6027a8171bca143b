/*
 * Holds an int step, the resume result and label while TaggedHolder.runStep is suspended. On
 * resume it sets label's top bit and re-enters runStep with a null first argument and itself.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public int step;
    public Object result;
    public int label;
    public final TaggedHolder holder;

    public StepContinuation(TaggedHolder holder, ContinuationImpl continuation) {
        super(continuation);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.holder.runStep(null, this);
    }
}
