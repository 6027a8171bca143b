/*
 * Continuation state for CollectionsUtil.fetch: it holds fetch's locals, its result and a label
 * between suspensions. On resume it stores the incoming value and calls fetch again, passing
 * itself.
 */
package app.network;

import app.dispatch3.JsonReader;

import coroutines.Context2;

import datastore.StoreHandle;

public final class FlowContinuation extends Context2 {
    public StoreHandle store;
    public Object result;
    public int label;
    public final CollectionsUtil context;
    public Step first;
    public Step second;
    public JsonReader holder;

    public FlowContinuation(CollectionsUtil util, Context2 continuation2) {
        super(continuation2);
        this.context = util;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits, so a label of 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return CollectionsUtil.fetch(this.context, null, null, null, this);
    }
}
