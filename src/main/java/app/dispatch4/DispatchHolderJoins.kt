/*
 * Writes a new value into a MutableStateFlow, either unconditionally or as a compare-and-set
 * against an expected value.
 */
package app.dispatch4

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state flow's update as the holder calls it (kotlinx.coroutines' internal StateFlowImpl
 * updateState): with no expected value the new one is set; otherwise it is set only over [expected].
 */
internal fun <T> MutableStateFlow<T>.updateState(expected: Any?, value: T): Boolean =
    if (expected == null) {
        this.value = value
        true
    } else {
        // Returns false and leaves the flow unchanged when the current value is not equal to
        // expected.
        @Suppress("UNCHECKED_CAST")
        compareAndSet(expected as T, value)
    }
