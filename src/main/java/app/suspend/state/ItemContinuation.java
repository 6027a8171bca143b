/*
 * Carries RequestEngine.process's state across suspension: the listener, image request, data,
 * request options, pipeline components and an index, plus the resume result and label. On resume
 * it saves the result, ORs 0x80000000 into label while keeping the low bits, and calls process
 * with five nulls and itself.
 */
package app.suspend.state;

import app.image.ImageRequest;
import imaging.RequestOptions;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pipeline.PipelineComponents;
import pipeline.PipelineListener;

public final class ItemContinuation extends ContinuationImpl {
    public PipelineListener listener;
    public ImageRequest request;
    public Object data;
    public RequestOptions options;
    public PipelineComponents components;
    public int index;
    public Object result;
    public int label;
    public final RequestEngine engine;

    public ItemContinuation(RequestEngine engine, ContinuationImpl continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.engine.process(null, null, null, null, null, this);
    }
}
