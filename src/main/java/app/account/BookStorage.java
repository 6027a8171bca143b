/*
 * Holds a book root id, a Mutex created unlocked and an insertion-ordered cache. bookFilePath
 * appends "/" + path + ".bin" to the joined folder path, so each book's file carries its folder's
 * name.
 */
package app.account;

import java.util.LinkedHashMap;
import util.StringHelpers;

public final class BookStorage {
    public final LinkedHashMap cache;
    public final String bookId;
    public final kotlinx.coroutines.sync.Mutex store;

    public BookStorage(String bookId) {
        this.bookId = bookId;
        this.store = kotlinx.coroutines.sync.MutexKt.Mutex(false);
        this.cache = new LinkedHashMap<>();
    }

    public static final String bookFilePath(BookStorage bookStorage, String path) {
        return StringHelpers.joinPath(bookStorage.bookId, "/books/", path) + "/" + path + ".bin";
    }
}
