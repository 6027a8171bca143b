/*
 * Continuation that records its resume value, sets a flag bit and hands itself back to the
 * BrowseLoader it wraps.
 */
package app.androidauto;

import app.continuation.base.Context2;
import app.intrinsics.CoroutineSingletons;

public final class ForwardingContinuation extends Context2 {
    public final BrowseLoader delegate;
    public Object label;
    public int result;

    public ForwardingContinuation(BrowseLoader browseLoader, Context2 context2) {
        super(context2);
        this.delegate = browseLoader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.label = value;
        this.result |= Integer.MIN_VALUE;
        // The value returned by load is ignored, and COROUTINE_SUSPENDED is always returned.
        this.delegate.load(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
