package app.ui3;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import q1.b1_2;
import q1.v0_2;

/**
 * Coroutine that copies the playback progress into progressState unless the player is buffering or
 * seeking.
 */
public final class ProgressUpdater extends SuspendLambda implements Function2 {

    public final float $progress;
    public final v0_2 $bufferingState;
    public final v0_2 $seekingState;
    public final b1_2 $progressState;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for each run, and that instance runs its body once.
        return ((ProgressUpdater) create((vp.d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Checks the resume value passed in before the body runs.
        ie.b_2.U(obj);
        // Only follow the playback progress while neither buffering nor seeking.
        if (((Boolean) this.$bufferingState.getValue()).booleanValue() || ((Boolean) this.$seekingState.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        // Limits progress to the range 0 to 1; for example 1.3 is stored as 1.0 and -0.2 as 0.0.
        float fCoerceIn = ag.h_2.j(this.$progress, 0.0f, 1.0f);
        this.$progressState.g(fCoerceIn);
        return Unit.INSTANCE;
    }

    public ProgressUpdater(float f, v0_2 composeStateHolder, v0_2 composeStateHolder2, b1_2 scrollOffsetProvider, Continuation continuation) {
        super(2, continuation);
        this.$progress = f;
        this.$bufferingState = composeStateHolder;
        this.$seekingState = composeStateHolder2;
        this.$progressState = scrollOffsetProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        v0_2 composeStateHolder = this.$seekingState;
        b1_2 scrollOffsetProvider = this.$progressState;
        return new ProgressUpdater(this.$progress, this.$bufferingState, composeStateHolder, scrollOffsetProvider, continuation);
    }
}
