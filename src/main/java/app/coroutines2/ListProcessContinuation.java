/*
 * Keeps the state of ItemProcessor.processList across a suspension. On resume it stores the
 * result, sets the resume flag and re-enters processList with four nulls and itself.
 */
package app.coroutines2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import processing.ItemProcessor;

public final class ListProcessContinuation extends ContinuationImpl {
    /**
     * The key, helpers, list, iterator, current value, index and count are the loop values that
     * processList needs to continue where it stopped.
     */
    public String key;
    public Labeler current;
    public StringComparator mapper;
    public ArrayList items;
    public Iterator iterator;
    public Object value;
    public int index;
    public int count;
    public Object result;
    public int labelBits;
    public final ItemProcessor owner;

    public ListProcessContinuation(ItemProcessor owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Value or failure from the suspension point, for processList to read when it continues.
        this.result = result;
        // the sign bit marks a resumed call for the state machine
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.processList(null, null, null, null, this);
    }
}
