/*
 * Saves RequestEngine.execute's state across suspension: a FetchResult, listener, request, data,
 * options, components and an index, plus the resume result and label. Because execute is static,
 * the owning engine is kept in a final field. On resume, after label's top bit is set, the engine
 * is passed as the first argument, followed by six nulls and this continuation.
 */
package app.suspend.state;

import fetching.FetchResult;
import app.image.ImageRequest;
import imaging.RequestOptions;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pipeline.PipelineComponents;
import pipeline.PipelineListener;

public final class ProcessingContinuation extends ContinuationImpl {
    public FetchResult fetchResult;
    public PipelineListener listener;
    public ImageRequest request;
    public Object data;
    public RequestOptions options;
    public PipelineComponents components;
    public int index;
    public Object result;
    public int label;
    public final RequestEngine engine;

    public ProcessingContinuation(RequestEngine engine, ContinuationImpl continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return RequestEngine.execute(this.engine, null, null, null, null, null, null, this);
    }
}
