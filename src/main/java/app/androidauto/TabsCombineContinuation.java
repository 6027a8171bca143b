/*
 * Combines five values into one AutoStateData through a six-argument suspend function whose last
 * argument is the continuation. invoke copies the values into a fresh instance and runs
 * invokeSuspend at once, which returns the result directly rather than suspending.
 */
package app.androidauto;

import app.continuation.Continuation2;
import app.continuation.base.SuspendLambda;
import app.coroutines2.AutoStateData;
import app.functions.SuspendFunction6;
import app.intrinsics.CoroutineSingletons;
import app.results.ResultUtils;
import app.units.Unit;

public final class TabsCombineContinuation extends SuspendLambda implements SuspendFunction6 {
    public Object label;
    public Object result;
    public Object store;
    public Object fourthValue;
    public Object fifthValue;

    public TabsCombineContinuation(Continuation2 continuation2) {
        // Arity 6 means five values plus the continuation.
        super(6, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object first = this.label;
        Object second = this.result;
        Object third = this.store;
        Object fourth = this.fourthValue;
        Object fifth = this.fifthValue;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value passes through throwOnFailure before the result is built.
        ResultUtils.throwOnFailure(value);
        return new AutoStateData(first, second, third, fourth, fifth);
    }

    @Override // app.functions.SuspendFunction6
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object continuation) {
        // A new instance per call keeps each invocation's five values apart, since they are held
        // in fields.
        TabsCombineContinuation tabsCombineContinuation = new TabsCombineContinuation((Continuation2) continuation);
        tabsCombineContinuation.label = first;
        tabsCombineContinuation.result = second;
        tabsCombineContinuation.store = third;
        tabsCombineContinuation.fourthValue = fourth;
        tabsCombineContinuation.fifthValue = fifth;
        // With Unit as the resume value the result is the AutoStateData itself, so invoke(a, b, c,
        // d, e, k) yields AutoStateData(a, b, c, d, e).
        return tabsCombineContinuation.invokeSuspend(Unit.INSTANCE);
    }
}
