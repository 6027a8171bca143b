/*
 * Delivers an image result to a Tag: apply forwards the result's image to onSuccess or onError,
 * depending on the result's runtime type.
 */
package app.render;

import androidx.car.app.i_2;

import app.image.ImageErrorResult;
import app.image.ImageResult;
import app.image.ImageSuccessResult;

import app.media.ImageData;

import app.render2.Tag;

public final class TransformImpl implements Transform {
    public final Tag source;
    public final ImageResult target;

    public TransformImpl(Tag source, ImageResult target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public final void apply() {
        if (target instanceof ImageSuccessResult s) {
            ImageData image = s.getImage();
            source.onSuccess(image);
        } else if (target instanceof ImageErrorResult e) {
            ImageData image = e.getImage();
            source.onError(image);
        } else
            throw new i_2(0);
    }
}
