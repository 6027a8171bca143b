/*
 * Carries CacheSource.load's state across a suspension: an fq.a_2 lock, an index, the resumed
 * result and a step label. When resumed, invokeSuspend sets label's top bit and re-enters load
 * with itself.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheLoadContinuation extends ContinuationImpl {
    public fq.a_2 lock;
    public int index;
    public Object result;
    public int label;
    public final CacheSource this$0;

    public CacheLoadContinuation(CacheSource cacheSource, Continuation continuation2) {
        super(continuation2);  this.this$0 = cacheSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
