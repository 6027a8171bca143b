// Joins the Coil Compose names that the files of app.render2 use to the served coil-compose-core 3.0.0.
@file:JvmName("AsyncImageJoins")

package app.render2

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.Painter
import coil3.Image
import android.content.Context
import coil3.compose.asPainter

/** Coil Compose's inlined image-to-painter helper. */
object SizeUtil {
    /** The painter of [image], drawn with the filter quality numbered [filterQuality] (1: low). */
    fun resolve(image: Image, context: Context, filterQuality: Int): Painter =
        image.asPainter(
            context,
            when (filterQuality) { 0 -> FilterQuality.None; 1 -> FilterQuality.Low; 2 -> FilterQuality.Medium; else -> FilterQuality.High },
        )
}
