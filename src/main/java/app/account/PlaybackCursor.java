package app.account;

import app.book2.BookStaticData;
import app.flow3.BookRepository;
import bookmodels.BookProgress;
import bookmodels.BookProgressWithAdditionalData;
import bookmodels.ProgressData;
import cymeria.models.AnnotatedSection;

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

    /**
     * The progress at [positionMs] in section [sectionIndex] of [data]'s full text, with the share
     * of sections before it as the percent done. The time left is not known here (0).
     */
    public static BookProgressWithAdditionalData create(int sectionIndex, long positionMs, AnnotatedSection section, BookStaticData data) {
        int count = data.getFullText() == null ? 0 : data.getFullText().getSections().size();
        int percent = count == 0 ? 0 : sectionIndex * 100 / count;
        return new BookProgressWithAdditionalData(new BookProgress(sectionIndex, positionMs, null), new ProgressData(percent, 0L));
    }
}
