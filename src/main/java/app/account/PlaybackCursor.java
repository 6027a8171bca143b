package app.account;

import app.flow3.BookRepository;

/**
 * Tracks the last position emitted for a repository.
 */
public final class PlaybackCursor {
    public final BookRepository source;
    public int lastPositionEmitted;

    public PlaybackCursor(BookRepository bookRepository) {
        this.source = bookRepository;
        // -1 means nothing has been emitted yet.
        this.lastPositionEmitted = -1;
    }
}
