/*
 * Packs several composable callbacks into one class, with the stored kind choosing which body runs
 * against the captured target and index. Kinds 0, 4, 5 and the default forward to a single screen
 * or helper call. Kinds 1 to 3 read the changed value from the second argument and look up which
 * interval of a scope's interval list holds the global index. They then call that interval's
 * content with the index made relative to the interval start. Each case casts target to its own
 * type, so a target of the wrong type fails with ClassCastException only when invoke runs.
 */
package app.dictionary.ui;

import app.account.KeyBuilder;

public final class DispatchLambda implements zm.n_2 {
    /**
     * 0 to 5 pick the named cases; any other value falls to the default, which treats target as a
     * modifier.
     */
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * Overload resolution picks this constructor only when the first argument's static type is
     * e2.r_2; the second int is discarded and kind is fixed at 6.
     */
    public DispatchLambda(e2.r_2 modifier, int unused, int index) {
        kind = 6;
        target = modifier;
        this.index = index;
    }

    /**
     * Used when the static type matches neither e2.r_2 nor KeyBuilder, and the only constructor
     * where the caller supplies kind.
     */
    public DispatchLambda(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    /**
     * Chosen for a KeyBuilder argument; the trailing int is ignored and kind is fixed at 0.
     */
    public DispatchLambda(KeyBuilder key, int index, int unused) {
        kind = 0;
        target = key;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    KeyBuilder key = (KeyBuilder) target;
                    q1.q_2 composer = (q1.q_2) composerArg;
                    // Unlike cases 4 and 5, the flags here are built from the constant 1 while
                    // index travels to SettingRow as an ordinary argument.
                    int flags = q1.r_2.G(1);
                    DictionaryScreensKt.SettingRow(key, index, composer, flags);
                    break;
                }
            case 1:
                {
                    s0.j_2 scope = (s0.j_2) target;
                    q1.q_2 composer = (q1.q_2) composerArg;
                    // Cases 1 to 3 unbox changedArg, so it must be a non-null Integer or invoke
                    // throws.
                    int changed = (Integer) changedArg;
                    // skip when nothing changed and the composer allows it
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        // Each of cases 1 to 3 reaches its interval list through a different path
                        // on its scope type; only the lookup steps after it match.
                        c2.e0_2 intervals = scope.b.b;
                        int index = this.index;
                        u0.i_2 interval = intervals.l(index);
                        // Converts the global position to one inside the found interval: an
                        // interval starting at 10 and index 13 give localIndex 3.
                        int localIndex = index - interval.a;
                        ((s0.e_2) interval.c).c.i(scope.c, localIndex, composer, 0);
                    } else {
                        composer.T();
                    }
                    return km.e0_2.a;
                }
            case 2:
                {
                    t0.h_2 scope = (t0.h_2) target;
                    q1.q_2 composer = (q1.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        c2.e0_2 intervals = scope.b.c;
                        int index = this.index;
                        u0.i_2 interval = intervals.l(index);
                        int localIndex = index - interval.a;
                        y1.c_2 content = ((t0.f_2) interval.c).d;
                        Integer boxedIndex = localIndex;
                        // This case hands its content the fixed value 6 and the singleton
                        // t0.i_2.a, while case 3 passes 0 and case 1 passes 0 as an unboxed int.
                        Integer boxedFlags = 6;
                        content.i(t0.i_2.a, boxedIndex, composer, boxedFlags);
                    } else {
                        composer.T();
                    }
                    return km.e0_2.a;
                }
            case 3:
                {
                    v0.o_2 scope = (v0.o_2) target;
                    q1.q_2 composer = (q1.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.Q(changed & 1, (changed & 3) != 2)) {
                        c2.e0_2 intervals = scope.b.k();
                        int index = this.index;
                        u0.i_2 interval = intervals.l(index);
                        int localIndex = index - interval.a;
                        zm.p_2 content = ((v0.j_2) interval.c).b;
                        Integer boxedIndex = localIndex;
                        Integer boxedFlags = 0;
                        content.i(v0.r_2.a, boxedIndex, composer, boxedFlags);
                    } else {
                        composer.T();
                    }
                    return km.e0_2.a;
                }
            case 4:
                {
                    app.book.ui.BookDetailsViewModel viewModel = (app.book.ui.BookDetailsViewModel) target;
                    q1.q_2 composer = (q1.q_2) composerArg;
                    // Cases 4 and 5 treat index as flag bits, ORing in 1 before calling the
                    // screen.
                    app.actions.BookDetailScreenKt.BookDetailScreen(viewModel, composer, q1.r_2.G(index | 1));
                    break;
                }
            case 5:
                {
                    app.books.screen.BookListViewModel viewModel = (app.books.screen.BookListViewModel) target;
                    q1.q_2 composer = (q1.q_2) composerArg;
                    app.books.screen.BookListScreenKt.BookListScreen(viewModel, composer, q1.r_2.G(index | 1));
                    break;
                }
            default:
                {
                    e2.r_2 modifier = (e2.r_2) target;
                    q1.q_2 composer = (q1.q_2) composerArg;
                    // index goes in last, after the flags built from 1, matching case 0 rather
                    // than cases 4 and 5.
                    z0.a_2.b(modifier, composer, q1.r_2.G(1), index);
                    break;
                }
        }
        // Cases 1 to 3 return early, so only the branches that break reach this shared return.
        return km.e0_2.a;
    }
}
