/*
 * Keeps two strings, an index, the resume result and label while TaskRequest.fetchUrl is
 * suspended. Resuming stores the result, sets label's top bit and calls fetchUrl with a null
 * argument and itself.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tasks.TaskRequest;

public final class UrlContinuation extends ContinuationImpl {
    public String first;
    public String second;
    public int index;
    public Object result;
    public int label;
    public final TaskRequest request;

    public UrlContinuation(TaskRequest request, ContinuationImpl continuation) {
        super(continuation);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.request.fetchUrl(null, this);
    }
}
