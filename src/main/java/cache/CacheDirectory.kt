/*
 * A plain holder: kind defaults to 0, and toString shows only the path.
 */
package cache

/** A folder on disk where downloaded files are cached; [kind] tells which cache it is. */
class CacheDirectory(val path: String, val kind: Int = 0) {
    override fun toString(): String = "CacheDirectory($path)"
}
