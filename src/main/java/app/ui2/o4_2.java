/*
 * Runs a SheetState's show or hide as a coroutine, with the direction chosen by kind. create makes
 * a fresh instance for each launch and invoke runs it; invokeSuspend is a two-step state machine
 * on label. If the library call suspends, the marker is returned and the coroutine later resumes
 * into invokeSuspend with label 1, which returns Unit.
 */
package app.ui2;

import androidx.compose.material3.SheetState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * The bottom sheet's show (kinds 8, 10, 12) or hide (kinds 9, 11, 13), launched by the dialogs'
 * ToggleCoroutine as their sheet's visibility flag turns on or off (exists nowhere; written from
 * that caller).
 */
public final class o4_2 extends qm.i_2 implements Function2<Object, Object, Object> {
    private final SheetState state;
    private final int kind;
    private int label;

    public o4_2(SheetState state, Continuation continuation, int kind) {
        super(2, continuation);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new o4_2(state, continuation, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((o4_2) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ie.b_2.U(result);
        if (label == 0) {
            label = 1;
            // Even kinds show and odd kinds hide: for example, kind 10 % 2 is 0, so it shows, and
            // kind 11 % 2 is 1, so it hides.
            Object done = kind % 2 == 0 ? state.show(this) : state.hide(this);
            if (done == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
