/*
 * Saves three strings, an index, the resume result and label across suspensions of
 * TaskRequest.fetchByKey. Resuming ORs 0x80000000 into label, so a label of 2 becomes 0x80000002,
 * then calls fetchByKey with nulls and itself.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tasks.TaskRequest;

public final class KeyContinuation extends ContinuationImpl {
    public String first;
    public String second;
    public String third;
    public int index;
    public Object result;
    public int label;
    public final TaskRequest request;

    public KeyContinuation(TaskRequest request, ContinuationImpl continuation) {
        super(continuation);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.request.fetchByKey(null, null, this);
    }
}
