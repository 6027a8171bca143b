/*
 * Keeps the state of the static heap.HeapHelpers.collect across a suspension. It has no owner
 * object, so resuming calls collect directly, with null, 0 and this continuation.
 */
package app.coroutines2;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ComparableContinuation extends ContinuationImpl {
    /**
     * The heap, iterator, previous element and index are the loop values that collect needs in
     * order to continue where it stopped.
     */
    public BinaryHeap state;
    public Iterator iterator;
    public Comparable previous;
    public int index;
    public Object result;
    public int labelBits;

    public ComparableContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call for the state machine
        this.labelBits |= Integer.MIN_VALUE;
        return heap.HeapHelpers.collect(null, 0, this);
    }
}
