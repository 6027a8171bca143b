/*
 * Record of a weakly held object, a map of entries and a timestamp. The map is kept as passed.
 */
package cache;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCacheEntry {
    /**
     * The garbage collector can clear the referent, after which get() returns null.
     */
    public final WeakReference reference;
    public final Map entries;
    public final long timestamp;

    public WeakCacheEntry(WeakReference reference, Map entries, long timestamp) {
        this.reference = reference;
        this.entries = entries;
        this.timestamp = timestamp;
    }
}
