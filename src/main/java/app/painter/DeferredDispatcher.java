package app.painter;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import context.DispatcherProvider;

import coroutines.Dispatcher;
import coroutines.DispatcherHolder;

/**
 * Sends work to the unconfined dispatcher while d is 1 and to the delegate otherwise.
 */
public final class DeferredDispatcher extends Dispatcher {
    public static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(DeferredDispatcher.class, "d");
    public final Dispatcher delegate;
    // Looked up by name through the updater; 1 while dispatching still goes to the unconfined dispatcher.
    public volatile int d = 1;

    public DeferredDispatcher(Dispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void dispatch(DispatcherProvider context, Runnable runnable) {
        resolveDelegate().dispatch(context, runnable);
    }

    @Override
    public final void dispatchYield(DispatcherProvider context, Runnable runnable) {
        resolveDelegate().dispatchYield(context, runnable);
    }

    public final Dispatcher resolveDelegate() {
        // Every call reads d again, so changing d moves later dispatches without a new instance.
        return updater.get(this) == 1 ? DispatcherHolder.unconfined : this.delegate;
    }

    @Override
    public final boolean isDispatchNeeded(DispatcherProvider context) {
        return resolveDelegate().isDispatchNeeded(context);
    }

    @Override
    public final Dispatcher limitedParallelism(int i, String str) {
        // The name argument is not passed on; null is sent in its place.
        return resolveDelegate().limitedParallelism(i, null);
    }

    @Override
    public final String toString() {
        return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ")";
    }
}
