/*
 * Turns an image request into a MediaSource, reading the request's type from kind. Kind 0 expects
 * a Uri, 1 a File, 2 a ContentFile, 3 an Android resource id, and anything else a String. A null
 * result means the request could not be mapped.
 */
package app.media.source;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import app.image.ImageContext;

import files.ContentFile;

import java.io.File;

import mediaitems.MediaItem;
import mediaitems.MediaSource;

public final class MediaSourceFactory {

    public final int kind;

    public MediaSourceFactory(int kind) {
        this.kind = kind;
    }

    public final MediaSource toSource(Object request, ImageContext environment) {
        switch (kind) {
            case 0:
                return MediaItem.fromUri(((Uri) request).toString());
            case 1:
                return MediaItem.fromPath(((File) request).getPath());
            case 2:
                return MediaItem.fromPath(((ContentFile) request).file.getPath());
            case 3:
                int res = ((Number) request).intValue();
                Context context = environment.context;
                // An unknown id makes getResourceEntryName throw NotFoundException; both that and
                // a null entry name yield null instead of a source.
                try {
                    if (context.getResources().getResourceEntryName(res) == null) {
                        return null;
                    }
                } catch (Resources.NotFoundException e) {
                    return null;
                }
                return MediaItem.fromUri(("android.resource://" + context.getPackageName() + "/") + res);
            default:
                return MediaItem.fromUri((String) request);
        }
    }
}
