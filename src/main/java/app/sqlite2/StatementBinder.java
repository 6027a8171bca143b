/*
 * Adapts a SqliteStatementHolder to SqlStatement, turning zero-based indexes into SQLite's
 * one-based parameters and null values into NULL binds.
 */
package app.sqlite2;

import app.functions.Continuation2;
import app.sqlite.SqliteProgramWrapper;
import app.sqlite.SqliteStatementHolder;

public final class StatementBinder implements SqlStatement {
    public final SqliteStatementHolder statement;

    public StatementBinder(SqliteStatementHolder sqliteStatementHolder) {
        this.statement = sqliteStatementHolder;
    }

    @Override // app.sqlite2.SqlStatement
    public final long executeUpdateDelete() {
        // Runs through the holder's program field, not through the wrapper's delegate.
        return this.statement.program.executeUpdateDelete();
    }

    @Override // app.sqlite2.SqlStatement
    public final void bindDouble(int i, Double d) {
        // SqlStatement indexes start at 0 and SQLite parameters at 1, so index 0 binds parameter
        // 1.
        int bindIndex = i + 1;
        // The holder is used through its SqliteProgramWrapper supertype, whose delegate performs
        // the non-null binds.
        SqliteProgramWrapper programWrapper = this.statement;
        if (d == null) {
            // A null Double binds SQL NULL instead of being unboxed, which would throw.
            programWrapper.bindNull(bindIndex);
        } else {
            programWrapper.delegate.bindDouble(bindIndex, d.doubleValue());
        }
    }

    @Override // app.sqlite2.SqlStatement
    public final void bindLong(int i, Long l) {
        int bindIndex = i + 1;
        SqliteProgramWrapper programWrapper = this.statement;
        if (l == null) {
            programWrapper.bindNull(bindIndex);
        } else {
            programWrapper.delegate.bindLong(bindIndex, l.longValue());
        }
    }

    @Override // app.sqlite2.SqlStatement
    public final void bindString(int i, String str) {
        int bindIndex = i + 1;
        SqliteProgramWrapper programWrapper = this.statement;
        if (str == null) {
            programWrapper.bindNull(bindIndex);
        } else {
            programWrapper.delegate.bindString(bindIndex, str);
        }
    }

    @Override // app.sqlite2.SqlStatement
    public final void close() {
        this.statement.close();
    }

    @Override // app.sqlite2.SqlStatement
    public final Object runSuspend(Continuation2 continuation2) {
        // Always throws UnsupportedOperationException, so the suspend path is not available on
        // this binder.
        throw new UnsupportedOperationException();
    }
}
