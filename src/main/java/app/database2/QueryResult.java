/*
 * Immutable result of a query. It carries its Download source, a completion flag, the collected
 * rows, and any exception, which may be absent.
 */
package app.database2;

import java.util.ArrayList;

public final class QueryResult {
    public final Download source;

    public final boolean isComplete;

    public final ArrayList rows;

    public final Exception error;

    public QueryResult(Download a, boolean z, ArrayList arrayList, Exception exception) {
        this.source = a;
        this.isComplete = z;
        this.rows = arrayList;
        this.error = exception;
    }
}
