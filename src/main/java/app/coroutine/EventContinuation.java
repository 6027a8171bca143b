/*
 * Holds the paused state of TaskRequest.nextEvent (an int count, the resume result and label) and
 * re-enters nextEvent with itself once resumed, after marking label with the top bit.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tasks.TaskRequest;

public final class EventContinuation extends ContinuationImpl {
    public int count;
    public Object result;
    public int label;
    public final TaskRequest request;

    public EventContinuation(TaskRequest request, ContinuationImpl continuation) {
        super(continuation);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.request.nextEvent(this);
    }
}
