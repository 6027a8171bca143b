/*
 * An ArrayMap with only a sizing constructor added.
 */
package app.collection;

import androidx.collection.ArrayMap;

/** The caches that a ParcelWriter shares with the writers it nests: AndroidX's ArrayMap. */
public class SlotState<K, V> extends ArrayMap<K, V> {
    /**
     * The capacity presizes the map, which still grows past it.
     */
    public SlotState(int capacity) {
        super(capacity);
    }
}
