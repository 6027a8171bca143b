/*
 * Maps a value property onto each counter's a, reading and writing it directly.
 */
package atomic

/** The counters' field under the name the analytics wrapper sets it by. */
var LongCounter.value: Long
    get() = a
    set(value) { a = value }

var IntCounter.value: Int
    get() = a
    set(value) { a = value }
