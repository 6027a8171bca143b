package cache;

import sync.Loader;

/**
 * Updates the shared sync state's timestamp under a private lock.
 */
public final class SyncedStore {
    public final StateHolder holder;
    public final Loader loader;
    public final Object lock;

    public SyncedStore(StateHolder holder, Loader loader) {
        this.holder = holder;
        this.loader = loader;
        this.lock = new Object();
    }

    public final void updateTimestamp(long newTimestamp) {
        // Holding the lock over both the write and the notify stops concurrent updates from
        // interleaving, so each notification carries the value just stored.
        synchronized(this.lock) {
            // Throws ClassCastException if the holder's state is not a SyncState.
            sync.SyncState state = (sync.SyncState)this.holder.state;
            state.timestamp = newTimestamp;
            state.notifyTimestamp(newTimestamp);
        }

    }
}
