/*
 * Continuation state for CollectionsUtil.load: it holds the label and result between suspensions.
 * On resume it stores the incoming value in data and calls load again, passing itself.
 */
package app.network;

import coroutines.Context2;

import results.Outcome;

public final class RequestContinuation extends Context2 {
    public Outcome result;
    public int label;
    public Object data;
    public final CollectionsUtil context;

    public RequestContinuation(CollectionsUtil util, Context2 continuation2) {
        super(continuation2);
        this.context = util;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Sets the sign bit of label, keeping its low bits, before load is called again.
        this.label |= Integer.MIN_VALUE;
        return CollectionsUtil.load(this.context, null, this);
    }
}
