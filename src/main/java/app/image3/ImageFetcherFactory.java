/*
 * Declares how to build an ImageFetch for a data object, given options and an image loader.
 */
package app.image3;

import coil3.request.Options;

import coil3.ImageLoader;

public interface ImageFetcherFactory {
    ImageFetch create(Object data, Options fetchInput, ImageLoader downloadTask);
}
