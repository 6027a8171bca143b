/*
 * Continuation that holds the state of StateProcessor.process across suspensions. On resume it
 * stores the result, sets the sign bit of label and calls process again with this same object.
 */
package coroutine.state;

import java.util.Iterator;
import java.util.Map;

import coroutines.Context2;

import ui.compose.c_2;

public final class SuspendContinuation extends Context2 {
    public final StateProcessor owner;
    public Map cache;
    public Object key;
    public Map map;
    public c_2 collection;
    public StateEntry current;
    public Iterator iterator;
    public int label;
    public Object result;

    public SuspendContinuation(final StateProcessor owner, final Context2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
