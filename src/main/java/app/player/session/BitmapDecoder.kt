/*
 * Decodes image bytes into a DecodedImage, letting BitmapFactory scale the bitmap down when
 * bitmapSize exceeds bitmapDensity.
 */
package app.player.session

import android.graphics.Bitmap
import android.graphics.BitmapFactory

class BitmapDecoder(val bitmapSize: Int, val bitmapDensity: Int) : (ByteArray) -> DecodedImage {
    override fun invoke(it: ByteArray): DecodedImage {
        val bitmapOptions = BitmapFactory.Options()
        // Scale down only when the source density is above the target density.
        if (bitmapSize > bitmapDensity) {
            // BitmapFactory scales by inTargetDensity/inDensity, so bitmapSize 480 with
            // bitmapDensity 240 decodes at half width and height.
            bitmapOptions.inDensity = bitmapSize
            bitmapOptions.inTargetDensity = bitmapDensity
        }
        val bitmap: Bitmap = BitmapFactory.decodeByteArray(it, 0, it.size, bitmapOptions)
        return DecodedImage(l2.g_2(bitmap))
    }
}
