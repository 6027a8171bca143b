/*
 * Lets a database Cursor be used as a Closeable, for example in try-with-resources, by passing
 * close straight to the cursor.
 */
package app.database2;

import android.database.Cursor;

import java.io.Closeable;

public final class CursorWrapper implements Closeable {
    public final Cursor cursor;

    public CursorWrapper(Cursor value) {
        this.cursor = value;
    }

    @Override
    public final void close() {
        this.cursor.close();
    }
}
