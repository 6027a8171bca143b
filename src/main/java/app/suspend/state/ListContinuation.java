/*
 * Keeps the state of the static Transformations.apply while it is suspended. That state is an
 * EngineResult, the request, options and components, and a List with index, size and step ints,
 * plus the resume result and label. It has no owning instance, so resuming calls apply directly
 * with four nulls and itself.
 */
package app.suspend.state;

import app.image.ImageRequest;
import imaging.RequestOptions;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pipeline.PipelineComponents;
import transforms.Transformations;

public final class ListContinuation extends ContinuationImpl {
    public EngineResult engineResult;
    public ImageRequest request;
    public RequestOptions options;
    public PipelineComponents components;
    public List items;
    public int index;
    public int size;
    public int step;
    public Object result;
    public int label;

    public ListContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return Transformations.apply(null, null, null, null, this);
    }
}
