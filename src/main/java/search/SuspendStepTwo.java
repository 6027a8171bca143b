/*
 * Continuation frame that resumes ListMappingCollector.emit: it saves the resumed result, then
 * calls emit again passing this frame.
 */
package search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepTwo extends ContinuationImpl {
    public final ListMappingCollector delegate;
    public Object result;
    public int label;

    public SuspendStepTwo(ListMappingCollector listMappingCollector, Continuation continuation) {
        super(continuation);
        this.delegate = listMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking label's sign bit tells emit the call is a resumption of this frame.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.emit(null, this);
    }
}
