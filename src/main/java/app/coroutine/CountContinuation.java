/*
 * Keeps the paused state of TaskRequest.count: an int count plus the resume result and label.
 * Resuming stores the result, sets label's top bit without touching its low bits and calls count
 * again.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tasks.TaskRequest;

public final class CountContinuation extends ContinuationImpl {
    public int count;
    public Object result;
    public int label;
    public final TaskRequest request;

    public CountContinuation(TaskRequest request, ContinuationImpl continuation) {
        super(continuation);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.request.count(this);
    }
}
