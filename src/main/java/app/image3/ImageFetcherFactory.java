package app.image3;

import app.image.FetchInput;

import imaging.DownloadTask;

/**
 * Builds an ImageFetch for one data object and request.
 */
public interface ImageFetcherFactory {
    ImageFetch create(Object data, FetchInput fetchInput, DownloadTask downloadTask);
}
