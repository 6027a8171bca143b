package app.async

/**
 * Holds an already-known value as an AsyncSource, so nothing is awaited.
 */
data class ValueHolder<T>(override val value: T) : AsyncSource<T> {
    override fun toString(): String = "Value(value=$value)"
}
