/*
 * Resume state for MappingEmitter.a, the same as ProducerContinuation. It stores the result, ORs
 * Integer.MIN_VALUE into label and re-enters a with null and this continuation.
 */
package app.book2;

import app.player.MappingEmitter;

import om.d_2;

import qm.c_2;

public final class ReplayContinuation extends c_2 {
    public final MappingEmitter owner;
    public Object result;
    public int label;

    public ReplayContinuation(MappingEmitter emitter, d_2 continuation) {
        super(continuation);
        this.owner = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
