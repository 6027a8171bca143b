/*
 * Mutable request record: a position, two offsets, pending and closed flags, and a loader
 * reference.
 */
package app.session;

import fn.ClassLoaderRef;

public final class RequestState {
    public int position;
    public ClassLoaderRef loaderRef;
    public boolean pending;
    public boolean closed;
    public int startOffset;
    public int endOffset;
}
