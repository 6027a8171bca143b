/*
 * Wraps an already known value as an AsyncSource that returns held unchanged.
 */
package app.async

data class ValueHolder<T>(val held: T) : AsyncSource<T> {
    override fun getValue(): T = held
    override fun toString(): String = "Value(value=$value)"
}
