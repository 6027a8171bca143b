/*
 * Builds a cache key from a string and from extras that StepHelper.copyMap builds from the given
 * map. Equality and hashing use both, so one key with different extras is a separate entry.
 */
package cache

public class CacheKey(map: MutableMap<out Any?, out Any?>, public val key: String) {

    public val extras: Map<*, *>

    init {
        this.extras = util.StepHelper.copyMap(map)
    }

    public override fun equals(other: Any?): Boolean {
        return this === other || other is CacheKey && (this.key == other.key && this.extras == other.extras)
    }

    public override fun hashCode(): Int {
        return 31 * this.key.hashCode() + this.extras.hashCode()
    }

    public override fun toString(): String {
        return "Key(key=${this.key}, extras=${this.extras})"
    }
}
