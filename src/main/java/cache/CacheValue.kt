/*
 * Pairs a coil3 Image with extras that StepHelper.copyMap builds from the given map. Equality,
 * hashing and toString combine both, so equal images with different extras are unequal values.
 */
package cache

import coil3.Image

public class CacheValue(public val image: Image, map: MutableMap<out Any?, out Any?>) {

    public val extras: Map<*, *>

    init {
        this.extras = util.StepHelper.copyMap(map)
    }

    public override fun equals(other: Any?): Boolean {
        return this === other || other is CacheValue && (this.image == other.image && this.extras == other.extras)
    }

    public override fun hashCode(): Int {
        return 31 * this.image.hashCode() + this.extras.hashCode()
    }

    public override fun toString(): String {
        return "Value(image=${this.image}, extras=${this.extras})"
    }
}
