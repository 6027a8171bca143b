/*
 * Runs a coroutine body that passes a collector for the repository's routing listener to f0_2.z,
 * inside that listener's own scope. create builds a fresh copy bound to the given continuation,
 * keeping the same repository and kind. invoke creates that copy and runs its invokeSuspend at
 * once with Unit. invokeSuspend first checks the resumed value, then builds a PremiumStateMapper
 * for the kind and a MultiSuspendLambda around it. The two kinds differ only in the mapper's kind
 * (0 or 1) and the last MultiSuspendLambda argument (2 or 0).
 */
package app.flow3;

import audio.AudioRoutingListener;

import km.Unit;

import om.Continuation;

import pm.CoroutineSingletons;

import qm.SuspendLambda;

import results.ResultUtils;

import app.coroutine.MultiSuspendLambda;

import vp.CoroutineScope;
import vp.f0_2;

import zm.Function2;

public final class CollectLambda extends SuspendLambda implements Function2 {
    /**
     * Selects the body in create, invoke and invokeSuspend. Any value other than 0 behaves as 1.
     */
    public final int kind;
    /**
     * Its routingListener supplies both the scope and the source for the collector.
     */
    public final BookRepository state;

    public CollectLambda(BookRepository bookRepository, Continuation continuation, int kind) {
        // The 2 matches the two arguments that invoke receives: a scope and a continuation.
        super(2, continuation);
        this.kind = kind;
        this.state = bookRepository;
    }

    @Override // qm.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // The obj argument is ignored. Only the kind and the repository carry over into the new
        // instance.
        switch (this.kind) {
            case 0:
                return new CollectLambda(this.state, continuation, 0);
            default:
                return new CollectLambda(this.state, continuation, 1);
        }
    }

    @Override // zm.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                // invokeSuspend's result is not returned here, so invoke answers Unit in every
                // case.
                CollectLambda collectLambda = (CollectLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                collectLambda.invokeSuspend(unit);
                return unit;
            default:
                CollectLambda collectLambda2 = (CollectLambda) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                collectLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // qm.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BookRepository bookRepository = this.state;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resumed value before anything is started.
                ResultUtils.throwOnFailure(obj);
                AudioRoutingListener audioRoutingListener = (AudioRoutingListener) bookRepository.routingListener;
                PremiumStateMapper mapper = new PremiumStateMapper(bookRepository, 0);
                CoroutineScope scope = (CoroutineScope) audioRoutingListener.scope;
                // Launches the collector in the listener's scope.
                f0_2.z(scope, dq.d_2.c, new MultiSuspendLambda(audioRoutingListener, mapper, null, 2), 2);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                AudioRoutingListener audioRoutingListener2 = (AudioRoutingListener) bookRepository.routingListener;
                // This branch differs from kind 0 only in mapper kind 1 and the final 0 given to
                // MultiSuspendLambda.
                PremiumStateMapper mapper2 = new PremiumStateMapper(bookRepository, 1);
                CoroutineScope scope2 = (CoroutineScope) audioRoutingListener2.scope;
                f0_2.z(scope2, dq.d_2.c, new MultiSuspendLambda(audioRoutingListener2, mapper2, null, 0), 2);
                return unit;
        }
    }
}
