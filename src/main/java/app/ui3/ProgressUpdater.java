/*
 * Coroutine body that copies a captured progress value into a float state, unless the buffering or
 * seeking state is true. The progress and the three states are captured at construction. create
 * copies them into a fresh instance for each run, and invoke chains create and invokeSuspend,
 * passing Unit.
 */
package app.ui3;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

public final class ProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The raw value captured when the coroutine was built. It is read once per run and never taken
     * from a state.
     */
    public final float $progress;
    public final MutableState $bufferingState;
    public final MutableState $seekingState;
    public final MutableFloatState $progressState;

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ProgressUpdater) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ie.b_2.U(obj);
        // Only follow the playback progress while neither buffering nor seeking.
        if (((Boolean) this.$bufferingState.getValue()).booleanValue() || ((Boolean) this.$seekingState.getValue()).booleanValue()) {
            // Returning here leaves the float state at whatever value it already held.
            return Unit.INSTANCE;
        }
        // The progress is passed through ag.h_2.j with the bounds 0 and 1, and only that result is
        // written to the float state.
        float fCoerceIn = ag.h_2.j(this.$progress, 0.0f, 1.0f);
        this.$progressState.setFloatValue(fCoerceIn);
        return Unit.INSTANCE;
    }

    public ProgressUpdater(float f, MutableState composeStateHolder, MutableState composeStateHolder2, MutableFloatState scrollOffsetProvider, Continuation continuation) {
        super(2, continuation);
        this.$progress = f;
        this.$bufferingState = composeStateHolder;
        this.$seekingState = composeStateHolder2;
        this.$progressState = scrollOffsetProvider;
    }

    /**
     * The scope argument is not copied. The new instance gets the same progress and states plus
     * the given continuation, so every launch starts from identical captured values.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState composeStateHolder = this.$seekingState;
        MutableFloatState scrollOffsetProvider = this.$progressState;
        return new ProgressUpdater(this.$progress, this.$bufferingState, composeStateHolder, scrollOffsetProvider, continuation);
    }
}
