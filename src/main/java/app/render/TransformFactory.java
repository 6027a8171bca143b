/*
 * Singleton factory that pairs a Tag with an image result in a new TransformImpl.
 */
package app.render;

import app.image.ImageResult;

import app.render2.Tag;

public final class TransformFactory {

    public static final TransformFactory INSTANCE = new TransformFactory();

    public final Transform create(Tag source, ImageResult target) {
        return new TransformImpl(source, target);
    }
}
