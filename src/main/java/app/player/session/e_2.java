/*
 * Single shared instance named Dispatchers.Default. Its static block builds the c_2 worker pool
 * from k's core size, maximum size, idle time and name, and cannot be closed.
 */
package app.player.session;

import vp.z;

public final class e_2 extends h_2 {
    public static final e_2 d = new e_2();

    static {
        int coreSize = k.c;
        int maxSize = k.d;
        long idleTime = k.e;
        String name = k.a;
        e_2 dispatcher = d;
        dispatcher.c = new c_2(coreSize, maxSize, idleTime, name);
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final z I(int limit, String name) {
        bq.b_2.a(limit);
        // A limit at or above k.c returns this dispatcher; lower limits go to the base class, and
        // the name is dropped.
        return limit >= k.c ? this : super.I(limit, null);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
