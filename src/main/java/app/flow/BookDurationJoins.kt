package app.flow

import app.book.Book

/** The book's total duration in seconds, as StateCollector reads it (the column keeps its table spelling). */
internal val Book.totalDurationSeconds: Long get() = total_duration_seconds
