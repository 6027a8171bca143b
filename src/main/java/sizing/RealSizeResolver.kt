/*
 * Image target whose resolve always returns the fixed size it was given.
 */
package sizing

data class RealSizeResolver(
    val size: Size,
) : ImageTarget {
    override suspend fun resolve() = size
}
