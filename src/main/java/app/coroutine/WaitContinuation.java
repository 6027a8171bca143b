/*
 * Suspension frame for p0_2.w. On resume it records the value in result and sets the sign bit of
 * label. It then calls w on its owner with itself.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import r8.p0_2;

public final class WaitContinuation extends ContinuationImpl {
    public int label;
    public final p0_2 owner;
    public Object result;

    public WaitContinuation(p0_2 loader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.w(this);
    }
}
