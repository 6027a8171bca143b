/*
 * Mutable session flags and a version, plus a RequestState that each instance creates and keeps
 * for its lifetime.
 */
package app.session;

import fn.ClassLoaderRef;

public final class SessionState {
    public boolean visible;
    public boolean enabled;
    public boolean locked;
    public boolean active;
    public ClassLoaderRef dirty;
    public final RequestState state;
    public int version;

    public SessionState() {
        RequestState requestState = new RequestState();
        // Position, both offsets and version start at -1 instead of the default 0.
        requestState.position = -1;
        requestState.startOffset = -1;
        requestState.endOffset = -1;
        this.state = requestState;
        this.version = -1;
    }
}
