/*
 * Coroutine body that, when run, picks one of two o4_2 tasks for a SheetState depending on
 * expanded. It hands that task to f0_2.z with the captured scope, then finishes with Unit without
 * suspending. kind selects which pair of o4_2 kinds is used: 8 and 9 for kind 0, 10 and 11 for
 * kind 1, and 12 and 13 for anything else. Each invoke goes through create, so the work runs on a
 * fresh copy holding the same scope, state and flag rather than on the receiver.
 */
package app.ui.dialog;

import kotlin.Unit;

import app.ui2.o4_2;
import androidx.compose.material3.SheetState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import qm.i_2;

import kotlinx.coroutines.CoroutineScope;
import vp.f0_2;

import ie.b_2;

import kotlin.jvm.functions.Function2;

public final class ToggleCoroutine extends i_2 implements Function2<Object, Object, Object>
{
    /**
     * Fixed per instance and carried into every copy made by create.
     */
    public final int kind;
    public final boolean expanded;
    public final CoroutineScope scope;
    public final SheetState state;
    
    public ToggleCoroutine(final boolean expanded, final CoroutineScope scope, final SheetState state, final Continuation continuation, final int kind) {
        // The 2 passed to i_2 matches the two arguments that invoke takes.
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
                // Unknown kinds are copied as kind 2, which still lands in this default branch, so
                // a kind of 5 behaves the same as 2 after copying.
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
                // The first argument goes to create, which ignores it. The second must be a
                // Continuation or the cast throws.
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
                // Called with the incoming result before any o4_2 task is built, in every branch.
                // If it throws, nothing reaches f0_2.z.
                b_2.U(o);
                // expanded is fixed at construction, so each instance always picks the same one of
                // 12 and 13, and flipping the choice needs a new instance.
                if (this.expanded) {
                    f0_2.z(this.scope, null, new o4_2(this.state, (Continuation)null, 12), 3);
                }
                else {
                    f0_2.z(this.scope, null, new o4_2(this.state, (Continuation)null, 13), 3);
                }
                // Unit is returned directly, so callers never get a suspended result from this
                // body.
                o = Unit.INSTANCE;
                return o;
            }
            case 1: {
                final CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                b_2.U(o);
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
                b_2.U(o);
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
