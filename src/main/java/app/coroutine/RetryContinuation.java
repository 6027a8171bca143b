/*
 * Continuation for TaggedHolder.getBooks that keeps only the resume result and label; resuming
 * stores the result, sets label's top bit and calls getBooks with itself.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TaggedHolder holder;

    public RetryContinuation(TaggedHolder holder, ContinuationImpl continuation) {
        super(continuation);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.holder.getBooks(this);
    }
}
