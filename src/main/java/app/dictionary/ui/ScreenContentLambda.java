/*
 * Merges three composable callbacks, with kind choosing which call receives the stored values and
 * the composer from the first argument. Kind 0 renders ContentLayout.PageContent from a state, a
 * reader view model and a style. Kind 1 forwards modifier, alignment and content to q0.b_2.a. The
 * default forwards an item provider and content to u0.l_2.b. changedArg is never read.
 */
package app.dictionary.ui;

public final class ScreenContentLambda implements zm.n_2 {
    // selects which of the merged lambda bodies runs
    public final int kind;
    public final Object first;
    public final int number;
    public final Object second;
    public final Object third;
    public final int flags;

    /**
     * Fixes kind at 2, the default branch, and is the only constructor that types second and
     * third.
     */
    public ScreenContentLambda(Object first, int number, u0.k0_2 second, y1.c_2 third, int flags) {
        kind = 2;
        this.first = first;
        this.number = number;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Here the caller picks kind; note number comes after the three objects, unlike in the other
     * constructor.
     */
    public ScreenContentLambda(Object first, Object second, Object third, int number, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    q0.q_2 state = (q0.q_2) this.first;
                    app.reader.ReaderViewModel viewModel = (app.reader.ReaderViewModel) this.second;
                    p3.p0_2 style = (p3.p0_2) this.third;
                    q1.q_2 composer = (q1.q_2) composerArg;
                    // Kinds 0 and 2 set the low bit of flags and pass number unchanged, e.g. flags
                    // 4 becomes 5.
                    int changed = q1.r_2.G(this.flags | 1);
                    ContentLayout.PageContent(state, viewModel, style, number, composer, changed);
                    break;
                }
            case 1:
                {
                    e2.r_2 modifier = (e2.r_2) this.first;
                    e2.e_2 alignment = (e2.e_2) this.second;
                    y1.c_2 content = (y1.c_2) this.third;
                    q1.q_2 composer = (q1.q_2) composerArg;
                    // Roles swap in this branch: number supplies the flag bits ORed with 1 and
                    // flags is passed raw as the last argument.
                    q0.b_2.a(modifier, alignment, content, composer, q1.r_2.G(number | 1), this.flags);
                    break;
                }
            default:
                {
                    u0.k0_2 itemProvider = (u0.k0_2) this.second;
                    y1.c_2 content = (y1.c_2) this.third;
                    q1.q_2 composer = (q1.q_2) composerArg;
                    int changed = q1.r_2.G(this.flags | 1);
                    // first is passed without a cast, so any object type reaches u0.l_2.b.
                    u0.l_2.b(this.first, number, itemProvider, content, composer, changed);
                    break;
                }
        }
        return km.e0_2.a;
    }
}
