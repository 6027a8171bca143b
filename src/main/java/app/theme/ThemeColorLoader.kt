/*
 * Turns a cover image URL into a theme color on the IO dispatcher. Coil decodes the image to one
 * pixel, that pixel is converted to HSL, its lightness and saturation are clamped into a readable
 * range, and the result is converted back to RGB. Results are stored per URL in ColorCache.cache,
 * which is always read and written under its own lock.
 */
package app.theme

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import app.billing.reflect.PerfLog
import app.colors.hueToRgb
import app.diagnostics.LogCategory
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.maxBitmapSize
import coil3.size.Precision
import coil3.size.Size
import coil3.toBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadThemeColor(
        imageUrl: String,
        context: Context,
        imageLoader: ImageLoader,
        fallbackColor: Color
    ): Color =
        withContext(Dispatchers.IO) {
            // A cached color is returned at once, without any image request.
            val cachedColor = synchronized(ColorCache.cache) { ColorCache.cache[imageUrl] } as Color?
            if (cachedColor != null) {
                return@withContext cachedColor
            }
            // Size, precision and maxBitmapSize are all pinned to 1x1, so Coil decodes the cover
            // down to the single pixel that is read below.
            val request =
                    ImageRequest.Builder(context)
                            .data(imageUrl)
                            .size(Size(1, 1))
                            .precision(Precision.EXACT)
                            .maxBitmapSize(Size(1, 1))
                            .build()
            PerfLog.debug("BEFORE_EXECUTE", LogCategory.DYNAMIC_THEME)
            val result = imageLoader.execute(request)
            PerfLog.debug("AFTER_EXECUTE", LogCategory.DYNAMIC_THEME)
            // An error or other non-success result returns fallbackColor unchanged and does not
            // cache it.
            val image = (result as? SuccessResult)?.image ?: return@withContext fallbackColor
            val bitmap = image.toBitmap(1, 1)
            PerfLog.debug("AFTER_TO_BITMAP", LogCategory.DYNAMIC_THEME)
            val color = readPixelColor(bitmap, fallbackColor)

            // Convert to HSL
            val red = color.red
            val green = color.green
            val blue = color.blue
            val max = maxOf(red, green, blue)
            val min = minOf(red, green, blue)
            val sum = max + min
            val lightness = sum / 2f
            val hsl =
                    if (max == min) {
                        Hsl(0f, 0f, lightness)
                    } else {
                        val delta = max - min
                        // For pure red (1,0,0), lightness is 0.5, delta is 1 and sum is 1, which
                        // gives saturation 1 and hue 0.
                        val saturation = delta / (if (lightness > 0.5f) 2f - max - min else sum)
                        val hue =
                                when {
                                    // Adding 6 when green < blue wraps negative hues into 0..1;
                                    // for (1,0,0.5) this gives (-0.5 + 6) / 6 ≈ 0.917.
                                    max == red -> ((green - blue) / delta + (if (green < blue) 6f else 0f)) / 6f
                                    max == green -> ((blue - red) / delta + 2f) / 6f
                                    else -> ((red - green) / delta + 4f) / 6f
                                }
                        Hsl(hue.coerceIn(0f, 1f), saturation.coerceIn(0f, 1f), lightness.coerceIn(0f, 1f))
                    }

            // Keep the theme color within a readable lightness and saturation range
            val adjustedLightness = hsl.lightness.coerceIn(0.25f, 0.8f)
            var adjustedSaturation = hsl.saturation
            // Grey pixels keep saturation 0 and so stay grey, while any other saturation is held
            // in 0.2..0.9. For example, pure red's 1 becomes 0.9, and a dark cover's lightness of
            // 0.1 rises to 0.25.
            if (adjustedSaturation > 0f) {
                adjustedSaturation = adjustedSaturation.coerceIn(0.2f, 0.9f)
            }

            // Convert back to RGB
            val alpha = color.alpha
            val hue = hsl.hue.coerceIn(0f, 1f)
            val saturation = adjustedSaturation.coerceIn(0f, 1f)
            val lightnessClamped = adjustedLightness.coerceIn(0f, 1f)
            val newRed: Float
            val newGreen: Float
            val newBlue: Float
            if (saturation == 0f) {
                newRed = lightnessClamped
                newGreen = lightnessClamped
                newBlue = lightnessClamped
            } else {
                // q and p are the two values passed to hueToRgb; for adjusted pure red (L 0.5, S
                // 0.9), q is 0.95 and p is 0.05.
                val q =
                        if (lightnessClamped < 0.5f) {
                            (saturation + 1f) * lightnessClamped
                        } else {
                            lightnessClamped + saturation - saturation * lightnessClamped
                        }
                val p = lightnessClamped * 2f - q
                newRed = hueToRgb(p, q, hue + 1f / 3f)
                newGreen = hueToRgb(p, q, hue)
                newBlue = hueToRgb(p, q, hue - 1f / 3f)
            }
            val themeColor =
                    Color(
                            newRed.coerceIn(0f, 1f),
                            newGreen.coerceIn(0f, 1f),
                            newBlue.coerceIn(0f, 1f),
                            alpha.coerceIn(0f, 1f),
                    )
            PerfLog.debug("AFTER_COMPUTATIONS", LogCategory.DYNAMIC_THEME)
            // A result equal to fallbackColor is not cached, so that URL is decoded again on the
            // next call.
            if (themeColor != fallbackColor) {
                synchronized(ColorCache.cache) { ColorCache.cache[imageUrl] = themeColor }
            }
            themeColor
        }

/**
 * Reads the first pixel as an ARGB Color; an empty bitmap, or any Throwable while reading, gives
 * fallbackColor instead.
 */
private suspend fun readPixelColor(bitmap: Bitmap, fallbackColor: Color): Color {
        PerfLog.debug("BEFORE_READING_BITMAP", LogCategory.DYNAMIC_THEME)
        if (bitmap.width <= 0 || bitmap.height <= 0) {
            return fallbackColor
        }
        return try {
            val pixels = IntArray(1)
            bitmap.asImageBitmap().readPixels(pixels)
            val pixel = pixels[0]
            PerfLog.debug("AFTER_READING_BITMAP", LogCategory.DYNAMIC_THEME)
            Color(pixel)
        } catch (e: Throwable) {
            PerfLog.debug("themeColor failed: $e", LogCategory.DYNAMIC_THEME)
            fallbackColor
        }
    }
