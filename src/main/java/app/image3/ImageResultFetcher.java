/*
 * Turns in-memory image data into a fetch result, with kind deciding what data holds. Kind 0 wraps
 * a Bitmap in a BitmapDrawable using the request context's resources. Kind 1 writes a byte array
 * into a new Buffer. Kind 2 reads a ByteBuffer through ByteBufferSource. The default case takes a
 * Drawable. Kinds 1 and 2 return a SourceResult whose SourceImage carries the request options,
 * while kind 0 and the default case return a DecodeResult. Every case reports DataSource.MEMORY.
 */
package app.image3;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import app.image.FetchInput;
import app.image.SizeResolver;

import bitmaps.BitmapDefaults;

import decoding.BufferMetadata;
import decoding.DataSource;
import decoding.SourceImage;

import drawables.BitmapUtils;

import er.Buffer;
import er.BufferedSource;
import er.Okio;

import imaging.DrawableRef;
import imaging.DrawableWrapper;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import sizing.Precision;

public final class ImageResultFetcher implements ImageFetch {
    public final int kind;
    /**
     * fetch casts this according to kind, so a mismatch between data and kind throws
     * ClassCastException.
     */
    public final Object data;
    public final FetchInput request;

    public ImageResultFetcher(Object data, FetchInput fetchInput, int kind) {
        this.kind = kind;
        this.data = data;
        this.request = fetchInput;
    }

    @Override // app.image3.ImageFetch
    public final Object fetch(Continuation continuation) {
        int kind = this.kind;
        // Starts as false. Only the Precision.INEXACT check in the conversion call can turn the
        // passed flag to true.
        boolean inexact = false;
        Object input = this.data;
        FetchInput fetchInput = this.request;
        switch (kind) {
            case 0:
                Bitmap bitmap = (Bitmap) input;
                Resources resources = fetchInput.context.getResources();
                DrawableRef image = DrawableWrapper.wrap(new BitmapDrawable(resources, bitmap));
                DataSource dataSource = DataSource.MEMORY;
                // Passes false, the same value the default case gives for a drawable it did not
                // convert.
                return new DecodeResult(image, false, dataSource);
            case 1:
                Buffer sourceBuffer = new Buffer();
                sourceBuffer.write((byte[]) input);
                SourceImage source = new SourceImage(sourceBuffer, fetchInput.options, null);
                DataSource dataSource2 = DataSource.MEMORY;
                return new SourceResult(source, null, dataSource2);
            case 2:
                ByteBuffer byteBuffer = (ByteBuffer) input;
                BufferedSource bufferedSource = Okio.buffer(new ByteBufferSource(byteBuffer));
                // BufferMetadata gets the original ByteBuffer, while the source reads from a slice
                // of it.
                SourceImage source2 = new SourceImage(bufferedSource, fetchInput.options, new BufferMetadata(byteBuffer));
                DataSource dataSource3 = DataSource.MEMORY;
                return new SourceResult(source2, null, dataSource3);
            default:
                Drawable drawable = (Drawable) input;
                Bitmap.Config[] configs = BitmapDefaults.PERMIT_ALL_CONFIGS;
                // VectorDrawable and k9.a_2 instances are converted to a bitmap. Any other
                // drawable is wrapped as given.
                boolean isVector = (drawable instanceof VectorDrawable) || (drawable instanceof k9.a_2);
                if (isVector) {
                    // The size comes from SizeResolver.resolve plus the request width and height.
                    // The last flag is true only for Precision.INEXACT.
                    Bitmap bitmap2 = BitmapUtils.toBitmap(drawable, SizeResolver.resolve(fetchInput), fetchInput.width, fetchInput.height, fetchInput.precision == Precision.INEXACT ? true : inexact);
                    Resources resources2 = fetchInput.context.getResources();
                    drawable = new BitmapDrawable(resources2, bitmap2);
                }
                DrawableRef image2 = DrawableWrapper.wrap(drawable);
                DataSource dataSource4 = DataSource.MEMORY;
                // isVector tells the result whether the drawable was converted here.
                return new DecodeResult(image2, isVector, dataSource4);
        }
    }
}
