/*
 * Returns a count from the shared owner as a boxed Integer, with kind choosing its source.
 */
package app.dictionary.ui;

import q1.c1_2;

public final class PageCountAction implements zm.a_2 {
    public final int kind;
    public final v0.b_2 owner;

    public PageCountAction(v0.b_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int count;
        switch (kind) {
            case 0:
                // Kind 0 reads owner.d.d, which must be a c1_2 or the cast throws.
                count = ((c1_2) owner.d.d).f();
                break;
            case 1:
                count = owner.k();
                break;
            default:
                count = owner.k();
                break;
        }
        // Kinds 1 and above give the same result, owner.k(); the int is autoboxed to Integer on
        // return.
        return count;
    }
}
