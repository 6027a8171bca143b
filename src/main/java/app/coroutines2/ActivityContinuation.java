/*
 * Keeps the state of Registry.runWithActivity across a suspension. The public fields hold the
 * values that call needs when it continues. invokeSuspend stores the delivered result, flags the
 * resume and calls runWithActivity again with this object.
 */
package app.coroutines2;

import android.app.Activity;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

import registry.Registry;

public final class ActivityContinuation extends ContinuationImpl {
    public zm.a_2 primaryAction;
    public zm.a_2 secondaryAction;
    public int count;
    public Activity activity;
    public fq.e_2 flow;
    public int labelBits;
    public int labelIndex;
    public Object result;
    public final Registry owner;

    public ActivityContinuation(Registry owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call for the state machine
        this.labelBits |= Integer.MIN_VALUE;
        try {
            return this.owner.runWithActivity(null, null, null, this);
        } catch (Exception e) {
            // The cast to T is erased at runtime, so rethrow throws the caught exception itself,
            // checked or not, instead of wrapping it in a RuntimeException.
            throw ActivityContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
