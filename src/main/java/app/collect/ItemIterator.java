/*
 * Walks positions 0, 1, 2 and onward of the object held in list.c. next returns h(position) for as
 * long as index + 1 stays below that object's g(). index starts at -1, and the removable flag lets
 * remove run at most once per call to next.
 */
package app.collect;

import f0.a1_2;
import f0.t_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.session.u_2;

public final class ItemIterator implements Iterator, an.a_2 {

    public int index;
    public boolean removable;

    public final ao.f_2 list;

    public ItemIterator(ao.f_2 list) {
        this.list = list;
        // Starting before the first position makes the first next move to position 0.
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        // With index at -1 and g() = 3, positions 0, 1 and 2 are returned before this becomes
        // false.
        return this.index + 1 < ((a1_2) this.list.c).g();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.removable = true;
        return ((a1_2) this.list.c).h(++this.index);
    }

    @Override
    public final void remove() {
        if (!this.removable) {
            // Calling remove twice in a row, or before any next, reaches this exception.
            throw new IllegalStateException("You must call next() before you can remove an element");
        }
        ((u_2) ((a1_2) this.list.c).h(this.index)).c = null;
        int position = this.index;
        Object[] values = ((a1_2) this.list.c).c;
        // Only a slot that does not already hold t_2.c is overwritten and sets a; a slot that is
        // already marked leaves a unchanged.
        if (values[position] != t_2.c) {
            values[position] = t_2.c;
            ((a1_2) this.list.c).a = true;
        }
        this.index--;
        // Clearing the flag means a second remove needs another next first.
        this.removable = false;
    }
}
