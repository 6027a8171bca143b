/*
 * Coroutine dispatcher that routes each call to Dispatchers.Unconfined while its state field is 1,
 * and to the wrapped delegate otherwise. The state is read on every call through a static
 * AtomicIntegerFieldUpdater, so setState(0) switches later dispatches to the delegate without
 * rebuilding the dispatcher.
 */
package app.painter;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DeferredDispatcher extends CoroutineDispatcher {
    /**
     * The updater binds to the field named d by reflection, so renaming d makes class
     * initialisation fail.
     */
    public static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(DeferredDispatcher.class, "d");
    public final CoroutineDispatcher delegate;
    // Looked up by name through the updater; 1 while dispatching still goes to the unconfined dispatcher.
    public volatile int d = 1;

    public DeferredDispatcher(CoroutineDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        resolveDelegate().dispatch(context, runnable);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        resolveDelegate().dispatchYield(context, runnable);
    }

    public final CoroutineDispatcher resolveDelegate() {
        return updater.get(this) == 1 ? Dispatchers.getUnconfined() : this.delegate;
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        // While state is 1, the unconfined dispatcher answers; it reports that no dispatch is
        // needed, so resumptions run in the caller's thread.
        return resolveDelegate().isDispatchNeeded(context);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int i, String str) {
        // The dispatcher is resolved once here, so the returned view stays bound to it even if the
        // state changes later.
        return resolveDelegate().limitedParallelism(i, null);
    }

    // The dispatch state under the name the Kotlin callers use (1: unconfined, 0: the delegate).
    public final int getState() {
        return d;
    }

    public final void setState(int state) {
        d = state;
    }

    @Override
    public final String toString() {
        return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ")";
    }
}
