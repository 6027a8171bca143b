/*
 * Prepared-statement contract: nullable binds by index, update or delete execution, a suspend run,
 * and close.
 */
package app.sqlite2;

import app.functions.Continuation2;

public interface SqlStatement {
    void bindDouble(int i, Double d);

    void bindLong(int i, Long l);

    void bindString(int i, String str);

    void close();

    long executeUpdateDelete();

    Object runSuspend(Continuation2 continuation);
}
