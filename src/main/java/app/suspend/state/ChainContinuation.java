/*
 * Holds a RequestEngine, the resume result and label while RequestChain.proceed is suspended.
 * Resuming stores the result, sets label's top bit and calls proceed again with itself as its only
 * argument.
 */
package app.suspend.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainContinuation extends ContinuationImpl {
    public RequestEngine engine;
    public Object result;
    public int label;
    public final RequestChain chain;

    public ChainContinuation(RequestChain chain, ContinuationImpl continuation) {
        super(continuation);
        this.chain = chain;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.chain.proceed(this);
    }
}
