/*
 * Stores longs in a growable LongArray, with size counting the used slots. The capacity
 * constructor sets mode 0, where add appends duplicates. The no-argument constructor sets mode 1,
 * where add skips values already present. contains, get and remove only look at the first size
 * slots.
 */
package app.util.collections

/**
 * Holds a group of long values, either as linear collection or a unique-only set.
 */
class LongList {

    val mode : Int

    constructor(capacity: Int) {
        mode = 0
        elements = LongArray(capacity)
    }

    constructor() {
        mode = 1
    }

    var elements: LongArray? = null

    var size: Int = 0

    fun add(value: Long) {
        if (mode == 0) {
            val mutable = elements!!

            // maxOf(1, …) keeps a zero-capacity array from staying at zero; a full array of 2
            // grows to 4.
            if (size == mutable.size) elements = mutable.copyOf(maxOf(1, size * 2))
            elements!![size++] = value

        } else {
            // uniquely record values
            if (contains(value)) return
            val mutable = elements!!
            var currentIndex = size
            if (currentIndex >= mutable.size) {
                val temp = mutable.size * 2
                // Grows to the larger of size + 1 and twice the capacity, so a length-0 array
                // becomes length 1.
                elements = mutable.copyOf(maxOf(currentIndex + 1, temp))
            }
            elements!![currentIndex] = value
            if (currentIndex >= size) size = currentIndex + 1
        }
    }

    fun addAll(values: LongArray) {
        val newSize = size + values.size
        if (newSize > elements!!.size)
            // Example: 3 of 4 slots used plus 3 values gives newSize 6 > 4, so the capacity
            // becomes max(8, 6) = 8. addAll ignores mode.
            elements = elements!!.copyOf(maxOf(elements!!.size * 2, newSize))

        values.copyInto(elements!!, destinationOffset = size)
        size = newSize
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (elements!![i] == value) return true
        }
        return false
    }

    operator fun get(index: Int): Long {
        if (index < 0 || index >= size)
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        return elements!![index]
    }

    fun remove(value: Long) {
        for (i in 0 until size) {
            if (value == elements!![i]) {
                val mutable = elements!!
                // Shifts the later values left by one. Only the first match is removed, and the
                // old last value stays past size.
                for (j in i until size - 1) {
                    mutable[j] = mutable[j + 1]
                }
                size--
                return
            }
        }
    }
}
