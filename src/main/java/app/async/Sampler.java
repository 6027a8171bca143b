/*
 * Produces a ValueHolder from a SqlDriver, either whole or between two long bounds with
 * AfterVersion arguments, and reports an elapsed long.
 */
package app.async;

import app.cash.sqldelight.db.AfterVersion;
import app.cash.sqldelight.db.SqlDriver;

public interface Sampler {
    ValueHolder sample(SqlDriver sqliteDriver);

    ValueHolder sampleRange(SqlDriver sqliteDriver, long rangeStart, long rangeEnd, AfterVersion... arguments);

    long elapsed();
}
