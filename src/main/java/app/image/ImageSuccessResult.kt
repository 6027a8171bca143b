package app.image

import coil3.Image
import coil3.decode.DataSource
import coil3.memory.MemoryCache
import coil3.request.ImageRequest

/**
 * A successful [ImageRequest] result.
 *
 * @param image The [Image] of this result.
 * @param request The [ImageRequest] that created this result.
 * @param dataSource The [DataSource] of the [image].
 * @param memoryCacheKey The [MemoryCache.Key] of the [image], or null.
 * @param diskCacheKey The disk cache key of the [image], or null.
 * @param isSampled Whether the [image] is sampled.
 * @param isPlaceholderCached Whether the placeholder was cached.
 */
data class SuccessResult(
    val image: Image,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageResult
