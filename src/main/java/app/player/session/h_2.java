/*
 * Base dispatcher that hands each runnable to the pool in c. G and x differ only in the int passed
 * to c_2.p, 2 or 6.
 */
package app.player.session;

import java.util.concurrent.Executor;

import vp.b1_2;

public abstract class h_2 extends b1_2 {
    /**
     * Must be set before any dispatch; e_2 sets it in its static block.
     */
    public c_2 c;

    @Override
    public final void G(om.i_2 context, Runnable runnable) {
        c_2.p(this.c, runnable, 2);
    }

    @Override
    public final Executor J() {
        return this.c;
    }

    @Override
    public final void x(om.i_2 context, Runnable runnable) {
        c_2.p(this.c, runnable, 6);
    }
}
