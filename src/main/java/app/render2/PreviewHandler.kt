package app.render2

import coil3.ImageLoader
import coil3.request.ErrorResult
import app.image.ImageRequest
import coil3.request.SuccessResult

internal object PreviewHandler {

    suspend fun resolve(
        loader: ImageLoader,
        request: ImageRequest,
    ): ImagePreview {
        // The when is exhaustive because execute yields either a success or an error result.
        return when (val result = loader.execute(request)) {
            is SuccessResult -> {
                PreviewSuccess(
                    SizeUtil.resolve(result.image, request.context, 1),
                    result,
                )
            }
            is ErrorResult -> {
                // An error result may carry no image, so the resolved size is null then.
                PreviewFailure(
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
