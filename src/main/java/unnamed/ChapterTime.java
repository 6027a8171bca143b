/*
 * Common type for chapter time states; TimeLabel handles Countdown and EndOfChapter.
 */
package unnamed;

public interface ChapterTime {
}
