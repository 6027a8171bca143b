package app.flow.base

/**
 * The states of a DataStore's cached value as StateCollector reads them (the served datastore 1.0.0
 * keeps its own State class internal): a value read, a read that failed, nothing read yet, and a
 * store that was closed. Written from StateCollector, with the members it reads.
 */
sealed class DataState

/** A value was read; [value] is what the store holds. */
class ValueState(val value: Any?) : DataState()

/** The read failed; collecting rethrows [exception]. */
class ExceptionState(val exception: Throwable) : DataState()

/** Nothing has been read yet. */
object EmptyState : DataState()

/** The store was closed, so its state is no longer known. */
object UnknownState : DataState()
