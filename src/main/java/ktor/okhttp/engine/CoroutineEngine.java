/*
 * Base for engines that own a lazily built coroutine context and shut it down at most once.
 * ContextFactory builds both lazy fields on first read. close uses an atomic flag so that only its
 * first caller looks up the context's a0_2.b element and, if that element is a u_2, calls a0 on
 * it.
 */
package ktor.okhttp.engine;

import app.settings.j0_2;
import km.p_2;
import coroutine.g_2;
import coroutine.i_2;
import vp.a0_2;
import vp.k1_2;
import vp.u_2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class CoroutineEngine implements EngineScope {
    public final p_2 dispatcher = j0_2.M(new ContextFactory(this, 0));
    public final p_2 coroutineContext = j0_2.M(new ContextFactory(this, 1));

    /**
     * 0 while open and 1 once close has run; it changes only through closedUpdater.
     */
    private volatile int closed = 0;

    public static final AtomicIntegerFieldUpdater closedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(CoroutineEngine.class, "closed");

    @Override
    public i_2 getCoroutineContext() {
        return (i_2) coroutineContext.getValue();
    }

    @Override
    public void close() {
        // compareAndSet lets one caller move from 0 to 1, even under concurrent calls, so every
        // later close does nothing.
        if (closedUpdater.compareAndSet(this, 0, 1)) {
            // Reading the context here builds it if nothing has used it yet.
            g_2 element = getCoroutineContext().get(a0_2.b);
            u_2 job = null;
            if (element instanceof u_2) {
                job = (u_2) element;
            }
            if (job != null) {
                ((k1_2) job).a0();
            } else {
                return;
            }
        }
    }
}
