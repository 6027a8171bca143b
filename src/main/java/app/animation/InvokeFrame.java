/*
 * Continuation frame for SelectionPointerHandler's suspending invoke: when resumed, it records the
 * result and calls invoke again with itself so the handler can continue.
 */
package app.animation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import y2.PointerInputEvent;

public final class InvokeFrame extends ContinuationImpl {
    public final SelectionPointerHandler callback;
    public PointerInputEvent node;
    public long offset;
    public Object result;
    public int state;

    public InvokeFrame(SelectionPointerHandler selectionPointerHandler, Continuation continuation) {
        super(continuation);
        this.callback = selectionPointerHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state lets invoke recognise this frame as one being resumed.
        this.state |= Integer.MIN_VALUE;
        // Passes on what the handler returned.
        return this.callback.invoke(null, this);
    }
}
