/*
 * Keeps the label of a suspended MappingEmitter.emit call. On resumption it stores the result,
 * sets the label's high bit and calls emit again with itself so emission continues from the saved
 * state.
 */
package app.player;

import om.Continuation2;

import qm.Context2;

public final class PipelineContinuation extends Context2 {

    public final MappingEmitter pipeline;

    public Object result;

    public int label;

    public PipelineContinuation(MappingEmitter pipeline, Continuation2 completion) {
        super(completion);
        this.pipeline = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        this.label = label | 0x80000000;

        return pipeline.emit(null, this);
    }
}
