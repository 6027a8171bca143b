/*
 * Immutable record of a source, a map of values and a timestamp. The map is stored as the caller
 * passes it.
 */
package cache;

import java.util.Map;

import data.Source;

public final class CacheEntry {
    public final Source source;
    public final Map values;
    public final long timestamp;

    public CacheEntry(Source source, Map values, long timestamp) {
        this.source = source;
        this.values = values;
        this.timestamp = timestamp;
    }
}
