/*
 * Keeps the paused state of TaggedHolder.runBatch, namely the int batch, the resume result and
 * label; on resume it records the result, sets label's top bit and re-enters runBatch with itself.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BatchContinuation extends ContinuationImpl {
    public int batch;
    public Object result;
    public int label;
    public final TaggedHolder holder;

    public BatchContinuation(TaggedHolder holder, ContinuationImpl continuation) {
        super(continuation);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.holder.runBatch(null, this);
    }
}
