/*
 * Describes an image modifier for Compose. create builds an ImageTarget node around a new
 * ImagePainter fed by the Coil request, loader and equality delegate. update reuses that node's
 * painter and overwrites its settings in place. Both paths set the painter's fields the same way,
 * fix filterQuality to None and call updateInput last. update also compares intrinsic size and
 * size resolver before and after, to choose which e3.k calls to make. equals and hashCode cover
 * every constructor property, so a change to any of them makes a new element differ from the old
 * one.
 */
package app.painter

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ModifierNodeElement
import coil3.request.ImageRequest
import coil3.ImageLoader
import app.painter.core.ConstraintsSizeResolver
import app.painter.core.ImagePainter
import coil3.compose.AsyncImageModelEqualityDelegate
import app.painter.core.PainterInput
import app.painter.core.PainterState
import app.render2.PreviewHandler

internal class ContentPainterElement(
    private val request: ImageRequest,
    private val imageLoader: ImageLoader,
    private val modelEqualityDelegate: AsyncImageModelEqualityDelegate,
    private val transform: (PainterState) -> PainterState,
    private val onState: ((PainterState) -> Unit)?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val clipToBounds: Boolean,
    private val previewHandler: PreviewHandler?,
    private val contentDescription: String?,
) : ModifierNodeElement<ImageTarget>() {

    override fun create(): ImageTarget {
        val input = PainterInput(request, imageLoader, modelEqualityDelegate)
        val painter = ImagePainter(input)
        painter.transform = transform
        painter.onState = onState
        painter.contentScale = contentScale
        painter.filterQuality = FilterQuality.None
        painter.previewHandler = previewHandler
        painter.updateInput(input)
        // This is null whenever the request's size resolver is some other type, so the node then
        // holds no constraints-based resolver.
        val sizeResolver = request.sizeResolver as? ConstraintsSizeResolver
        return ImageTarget(
            painter,
            alignment,
            contentScale,
            alpha,
            clipToBounds,
            contentDescription,
            sizeResolver,
        )
    }

    override fun update(node: ImageTarget) {
        // Both values are read before anything changes, because updateInput may alter
        // intrinsicSize and node.constraintsSizeResolver is overwritten below.
        val previousIntrinsics = node.painter.intrinsicSize
        val previousSizeResolver = node.constraintsSizeResolver
        val input = PainterInput(request, imageLoader, modelEqualityDelegate)
        val painter = node.painter
        painter.transform = transform
        painter.onState = onState
        painter.contentScale = contentScale
        painter.filterQuality = FilterQuality.None
        painter.previewHandler = previewHandler
        painter.updateInput(input)
        val intrinsicsChanged = previousIntrinsics != painter.intrinsicSize
        node.alignment = alignment
        node.constraintsSizeResolver = request.sizeResolver as? ConstraintsSizeResolver
        node.contentScale = contentScale
        node.alpha = alpha
        node.clipToBounds = clipToBounds
        // The description is written, and e3.k.m called, only when the text actually differs,
        // including a switch to or from null.
        if (node.contentDescription != contentDescription) {
            node.contentDescription = contentDescription
            e3.k.m(node)
        }
        val sizeResolverChanged = previousSizeResolver != node.constraintsSizeResolver
        // Suppose a request whose resolver was a ConstraintsSizeResolver is replaced by one whose
        // resolver is not. The resolver turns to null, which counts as a change and triggers
        // e3.k.l even if the intrinsic size stayed the same.
        if (intrinsicsChanged || sizeResolverChanged) {
            e3.k.l(node)
        }
        // e3.k.k runs on every update, whether or not anything changed.
        e3.k.k(node)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // alpha is compared through compareTo, so two NaN alphas count as equal while 0.0f and
        // -0.0f do not.
        return other is ContentPainterElement &&
            request == other.request &&
            imageLoader == other.imageLoader &&
            modelEqualityDelegate == other.modelEqualityDelegate &&
            transform == other.transform &&
            onState == other.onState &&
            alignment == other.alignment &&
            contentScale == other.contentScale &&
            alpha.compareTo(other.alpha) == 0 &&
            clipToBounds == other.clipToBounds &&
            previewHandler == other.previewHandler &&
            contentDescription == other.contentDescription
    }

    /**
     * The bare 31 * result steps keep places for the fixed filterQuality and colorFilter, which
     * add nothing. Float.hashCode agrees with the compareTo rule used for alpha in equals.
     */
    override fun hashCode(): Int {
        var result = request.hashCode()
        result = 31 * result + imageLoader.hashCode()
        result = 31 * result + modelEqualityDelegate.hashCode()
        result = 31 * result + transform.hashCode()
        result = 31 * result + (onState?.hashCode() ?: 0)
        // filterQuality is always None, which hashes to 0
        result = 31 * result
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        // colorFilter is always null
        result = 31 * result
        result = 31 * result + clipToBounds.hashCode()
        result = 31 * result + (previewHandler?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContentPainterElement(" +
            "request=$request, " +
            "imageLoader=$imageLoader, " +
            "modelEqualityDelegate=$modelEqualityDelegate, " +
            "transform=$transform, " +
            "onState=$onState, " +
            "filterQuality=None, " +
            "alignment=$alignment, " +
            "contentScale=$contentScale, " +
            "alpha=$alpha, " +
            "colorFilter=null, " +
            "clipToBounds=$clipToBounds, " +
            "previewHandler=$previewHandler, " +
            "contentDescription=$contentDescription)"
    }
}
