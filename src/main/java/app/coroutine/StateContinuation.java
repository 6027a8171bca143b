/*
 * Suspension frame for ActionHandler.handle. When resumed it stores the value in result and flags
 * label. It then calls handle again with false and itself. The stateFlow field holds a
 * MutableStateFlow that travels with the frame between steps.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateContinuation extends ContinuationImpl {
    public int label;
    public final ActionHandler owner;
    public MutableStateFlow stateFlow;
    public Object result;

    public StateContinuation(ActionHandler actionHandler, Continuation continuation) {
        super(continuation);
        this.owner = actionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(false, this);
    }
}
