/*
 * Thin reader over an Android Cursor that maps SQL NULL columns to Java null.
 */
package app.sqlite2;

import android.database.Cursor;

import app.async.ValueHolder;

public final class CursorReader {
    public final Cursor cursor;

    public CursorReader(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * i is the cursor's zero-based column index in the current row.
     */
    public final Long getLongOrNull(int i) {
        if (this.cursor.isNull(i)) {
            return null;
        }
        return Long.valueOf(this.cursor.getLong(i));
    }

    public final String getStringOrNull(int i) {
        if (this.cursor.isNull(i)) {
            return null;
        }
        return this.cursor.getString(i);
    }

    /**
     * Holds false once the cursor moves past the last row.
     */
    public final ValueHolder moveToNext() {
        return new ValueHolder(Boolean.valueOf(this.cursor.moveToNext()));
    }
}
