/*
 * Keeps a RequestChain, the resume result and label while RequestEngine.intercept is suspended.
 * Resuming records the result, sets label's top bit and calls intercept on the stored engine with
 * null and itself.
 */
package app.suspend.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SinglePassContinuation extends ContinuationImpl {
    public RequestChain chain;
    public Object result;
    public int label;
    public final RequestEngine engine;

    public SinglePassContinuation(RequestEngine engine, ContinuationImpl continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.engine.intercept(null, this);
    }
}
