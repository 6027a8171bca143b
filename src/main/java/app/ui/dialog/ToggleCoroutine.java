package app.ui.dialog;

import km.Unit;

import app.ui2.o4_2;
import app.ui2.r7_2;

import om.Continuation;

import pm.CoroutineSingletons;

import qm.SuspendLambda;

import vp.CoroutineScope;
import vp.f0_2;

import ie.ResultUtils;

import zm.Function2;

/**
 * Three kinds share one class. Each kind launches one of two o4_2 jobs on the scope, chosen by
 * expanded: kind 0 uses 8 or 9, kind 1 uses 10 or 11, and any other kind uses 12 or 13.
 */
public final class ToggleCoroutine extends SuspendLambda implements Function2
{
    public final int kind;
    public final boolean expanded;
    public final CoroutineScope scope;
    public final r7_2 state;
    
    public ToggleCoroutine(final boolean expanded, final CoroutineScope scope, final r7_2 state, final Continuation continuation, final int kind) {
        super(2, continuation);
        this.kind = kind;
        this.expanded = expanded;
        this.scope = scope;
        this.state = state;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        switch (this.kind) {
            default: {
                return (Continuation)new ToggleCoroutine(this.expanded, this.scope, this.state, continuation, 2);
            }
            case 1: {
                return (Continuation)new ToggleCoroutine(this.expanded, this.scope, this.state, continuation, 1);
            }
            case 0: {
                return (Continuation)new ToggleCoroutine(this.expanded, this.scope, this.state, continuation, 0);
            }
        }
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                return ((ToggleCoroutine)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((ToggleCoroutine)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 0: {
                return ((ToggleCoroutine)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }
    
    @Override
    public final Object invokeSuspend(Object o) {
        switch (this.kind) {
            default: {
                final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result passed in is rethrown here before any launch happens.
                ResultUtils.U(o);
                if (this.expanded) {
                    f0_2.z(this.scope, null, new o4_2(this.state, (Continuation)null, 12), 3);
                }
                else {
                    f0_2.z(this.scope, null, new o4_2(this.state, (Continuation)null, 13), 3);
                }
                o = Unit.INSTANCE;
                return o;
            }
            case 1: {
                final CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.U(o);
                if (this.expanded) {
                    f0_2.z(this.scope, null, new o4_2(this.state, (Continuation)null, 10), 3);
                }
                else {
                    f0_2.z(this.scope, null, new o4_2(this.state, (Continuation)null, 11), 3);
                }
                o = Unit.INSTANCE;
                return o;
            }
            case 0: {
                final CoroutineSingletons coroutine_SUSPENDED3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.U(o);
                if (this.expanded) {
                    f0_2.z(this.scope, null, new o4_2(this.state, (Continuation)null, 8), 3);
                }
                else {
                    f0_2.z(this.scope, null, new o4_2(this.state, (Continuation)null, 9), 3);
                }
                o = Unit.INSTANCE;
                return o;
            }
        }
    }
}
