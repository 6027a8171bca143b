/*
 * Stateless chapter time with one shared INSTANCE, which TimeLabel shows as fixed text.
 */
package unnamed;

public final class EndOfChapter implements ChapterTime {
	public static final EndOfChapter INSTANCE = new EndOfChapter();

}
