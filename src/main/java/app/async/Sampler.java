package app.async;

import app.sqlite2.SqliteDriver;

/**
 * A sample can cover the whole driver or a start-to-end range with extra arguments.
 */
public interface Sampler {
    ValueHolder sample(SqliteDriver sqliteDriver);

    ValueHolder sampleRange(SqliteDriver sqliteDriver, long rangeStart, long rangeEnd, SampleArgument... arguments);

    long elapsed();
}
