/*
 * Single shared instance named Dispatchers.IO with no pool of its own. G and x send work to the
 * Default dispatcher's pool through i(runnable, true, flag), with flag true for G and false for x.
 */
package app.player.session;

import bq.p_2;

import vp.z;

public final class l_2 extends z {
    public static final l_2 c;

    static {
        l_2 dispatcher = new l_2();
        c = dispatcher;
    }

    @Override
    public final void G(om.i_2 context, Runnable runnable) {
        e_2 defaultDispatcher = e_2.d;
        defaultDispatcher.c.i(runnable, true, true);
    }

    @Override
    public final void x(om.i_2 context, Runnable runnable) {
        e_2 defaultDispatcher = e_2.d;
        defaultDispatcher.c.i(runnable, true, false);
    }

    @Override
    public final z I(int limit, String name) {
        bq.b_2.a(limit);
        // Unlike Default, this compares against k.d. A limit at or above it returns this, or a p_2
        // around this when a name is given; lower limits go to the base class with the name.
        return limit >= k.d ? (name != null ? new p_2(this, name) : this) : super.I(limit, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
