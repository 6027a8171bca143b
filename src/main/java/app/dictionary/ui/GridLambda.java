/*
 * Forwards a stored action to one of two composables depending on kind. Kind 0 renders ActionRow
 * and any other kind ActionIcon; both receive the composer from the first argument and flags from
 * index with the low bit set.
 */
package app.dictionary.ui;

public final class GridLambda implements zm.n_2 {
    public final int kind;
    public final zm.a_2 action;
    public final int index;

    public GridLambda(zm.a_2 action, int index, int kind) {
        this.kind = kind;
        this.action = action;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer cast is shared by both branches; changedArg is never read.
        int kind = this.kind;
        q1.q_2 composer = (q1.q_2) composerArg;
        switch (kind) {
            case 0:
                {
                    // index serves only as flag bits here, e.g. 2 becomes 3.
                    int flags = q1.r_2.G(index | 1);
                    DictionaryScreensKt.ActionRow(action, composer, flags);
                    break;
                }
            default:
                {
                    int flags = q1.r_2.G(index | 1);
                    DictionaryScreensKt.ActionIcon(action, composer, flags);
                    break;
                }
        }
        return km.e0_2.a;
    }
}
