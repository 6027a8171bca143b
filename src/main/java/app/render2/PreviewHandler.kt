/*
 * Runs an image request to completion and turns the result into a painter state. Success converts
 * the image with SizeUtil.resolve. An error converts its optional image the same way, or carries
 * null when there is none.
 */
package app.render2

import coil3.ImageLoader
import coil3.compose.AsyncImagePainter
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult

internal object PreviewHandler {

    suspend fun resolve(
        loader: ImageLoader,
        request: ImageRequest,
    ): AsyncImagePainter.State {
        return when (val result = loader.execute(request)) {
            is SuccessResult -> {
                AsyncImagePainter.State.Success(
                    SizeUtil.resolve(result.image, request.context, 1),
                    result,
                )
            }
            is ErrorResult -> {
                AsyncImagePainter.State.Error(
                    result.image?.let { image ->
                        SizeUtil.resolve(
                            image,
                            request.context,
                            1,
                        )
                    },
                    result,
                )
            }
        }
    }
}
