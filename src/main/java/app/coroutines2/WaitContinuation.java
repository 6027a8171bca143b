/*
 * Keeps the state of the static b_2.w call across a suspension. On resume it stores the result,
 * sets the resume flag and re-enters w with three nulls and itself.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaitContinuation extends ContinuationImpl {
    /**
     * Value or failure handed in on resume, for w to read.
     */
    public Object result;
    public int labelBits;

    public WaitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call for the state machine
        this.labelBits |= Integer.MIN_VALUE;
        return android.support.v4.media.session.b_2.w(null, null, null, this);
    }
}
