/*
 * Keys an image by request and loader. Two keys match only when they share an equality delegate
 * and a loader and that delegate judges the requests equal. hashCode hashes the request through
 * the same delegate so it stays consistent with equals.
 */
package app.painter

import coil3.request.ImageRequest
import coil3.ImageLoader
import coil3.compose.AsyncImageModelEqualityDelegate

class PainterKey(
    val request: ImageRequest,
    val imageLoader: ImageLoader,
    val modelEqualityDelegate: AsyncImageModelEqualityDelegate,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PainterKey &&
            modelEqualityDelegate == other.modelEqualityDelegate &&
            modelEqualityDelegate.areEqual(request, other.request) &&
            imageLoader == other.imageLoader
    }

    override fun hashCode(): Int {
        var result = modelEqualityDelegate.hashCode()
        result = 31 * result + modelEqualityDelegate.hash(request)
        return 31 * result + imageLoader.hashCode()
    }
}
