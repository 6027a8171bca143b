package app.account;

import app.book2.BookStaticData;
import app.flow3.BookRepository;
import bookmodels.BookProgress;
import bookmodels.BookProgressWithAdditionalData;
import bookmodels.ProgressData;
import cymeria.models.AnnotatedSection;
import cymeria.models.AudioTextMapping;
import java.util.List;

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
     * of the book's text before it as the percent done, as the reader counts it (app.reader.Pagination):
     * the sections before, then the character that the section's audio-text mappings give at the
     * position. The time left is the book's duration less the share done, as Home's card counts it
     * (app.audiobook.ui.BookCoverCard), in seconds.
     */
    public static BookProgressWithAdditionalData create(int sectionIndex, long positionMs, AnnotatedSection section, BookStaticData data) {
        long total = 0L;
        long before = 0L;
        List<AnnotatedSection> sections = data.getFullText() == null ? List.of() : data.getFullText().getSections();
        for (int i = 0; i < sections.size(); i++) {
            total += sections.get(i).getText().length();
            if (i < sectionIndex) before += sections.get(i).getText().length();
        }
        int character = 0;
        for (AudioTextMapping mapping : section.getAudioTextMappings()) {
            if (mapping.positionSeconds * 1000 <= positionMs) character = mapping.characterIndex;
        }
        int percent = total == 0 ? 0 : (int) ((before + character) * 100 / total);
        long timeLeft = (long) ((1 - percent / 100.0f) * data.getProcessedMetadata().getMetadata().getDurationInSeconds());
        return new BookProgressWithAdditionalData(new BookProgress(sectionIndex, positionMs, null), new ProgressData(percent, timeLeft));
    }
}
