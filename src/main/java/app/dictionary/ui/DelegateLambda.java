/*
 * Adapts one two-argument callback to one of two banner composables, with the branch fixed by the
 * kind chosen at construction. The first argument is cast to the composer and passed on together
 * with the stored action, text, count and containerProvider. Kind 0 renders UpgradeBanner and
 * every other kind renders InfoBanner, both with the same argument order.
 */
package app.dictionary.ui;

public final class DelegateLambda implements zm.n_2 {
    /**
     * 0 selects UpgradeBanner; any other value, negative ones included, selects InfoBanner.
     */
    public final int kind;
    public final zm.a_2 action;
    public final String text;
    public final String count;
    /**
     * Despite its name this is never used as a position: invoke ORs it with 1 and passes the
     * result through q1.r_2.G as the flags argument.
     */
    public final int index;
    public final int containerProvider;

    public DelegateLambda(zm.a_2 action, String text, String count, int index, int containerProvider, int kind) {
        this.kind = kind;
        this.action = action;
        this.text = text;
        this.count = count;
        this.index = index;
        this.containerProvider = containerProvider;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is never read in either branch, so callers may pass anything there.
        switch (kind) {
            case 0:
                {
                    q1.q_2 composer = (q1.q_2) composerArg;
                    // Setting the low bit is the only change made to index, so 4 becomes 5 while 5
                    // stays 5.
                    int flags = q1.r_2.G(index | 1);
                    DictionaryScreensKt.UpgradeBanner(action, this.text, count, composer, flags, containerProvider);
                    break;
                }
            default:
                {
                    q1.q_2 composer = (q1.q_2) composerArg;
                    int flags = q1.r_2.G(index | 1);
                    DictionaryScreensKt.InfoBanner(action, this.text, count, composer, flags, containerProvider);
                    break;
                }
        }
        return km.e0_2.a;
    }
}
