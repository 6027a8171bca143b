/*
 * Holds the suspended state of CacheSource.loadPage, namely a name and a PageSource. Resuming
 * stores the result in data and calls loadPage again with a null first argument and this
 * continuation.
 */
package app.account;

import qm.ContinuationImpl;
import ui.compose.PageSource;

public final class LoadPageContinuation extends ContinuationImpl {
    public String name;
    public PageSource source;

    public final CacheSource cacheSource;
    public int mask;
    public Object data;

    public LoadPageContinuation(CacheSource cacheSource, ContinuationImpl continuation) {
        super(continuation);
        this.cacheSource = cacheSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Sets the sign bit of mask so that the re-entered loadPage is marked as a resumption.
        this.mask |= Integer.MIN_VALUE;
        return this.cacheSource.loadPage(null, this);
    }
}
