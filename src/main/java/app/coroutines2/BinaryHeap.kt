/*
 * Keeps elements in a 1-based array heap, where index i has children at 2i and 2i+1 and slot 0
 * stays null. offer appends an element and sifts it up, and poll removes slot 1 and sifts the
 * moved last element down. Which of two slots belongs higher is decided only by shouldSwap.
 */
package app.coroutines2

import ordering.shouldSwap

class BinaryHeap: Collection<Any> {
    override var size: Int = 0
    var heap: Array<Any?>

    init {
        heap = arrayOfNulls(1)
    }

    public override fun iterator(): Iterator<Any> {
        // Copies slots 1 through size, so elements come out in array order rather than in priority
        // order.
        return heap.copyOfRange(1, size + 1)
            .map { it!! }
            .iterator()
    }

    public fun poll(): Any {
        if (size == 0) throw NoSuchElementException()
        val b = heap
        val result = b[1]!!
        val newSize = size-1
        size = newSize

        // swap root with last element
        val temp1 = b[1]
        // The last element moves to the root and the old root lands at size + 1, outside the
        // newSize range the sift-down loop reads.
        b[1] = b[size + 1]
        b[size + 1] = temp1

        // Heapify
        var index = 1
        while (index * 2 <= newSize) {
            var indexAlt = index * 2

            if (indexAlt + 1 <= newSize) {
                // With two children, the right one is taken when shouldSwap(b, left, right) holds.
                if (shouldSwap(b, indexAlt, indexAlt + 1)) {
                    indexAlt++
                }
            }

            if (shouldSwap(b, index, indexAlt)) {
                // swap index and indexAlt
                val temp = b[index]
                b[index] = b[indexAlt]
                b[indexAlt] = temp
                index = indexAlt
            } else break
        }
        // Clears the removed element's slot so the array keeps no reference to it.
        b[size+1] = null
        val lol = (b.size - 1) / 4
        if (size > 0 && size == lol) {
            heap = b.copyOf(b.size + 1)
        }

        return result
    }

    public fun offer(o: Any?) {
        var b = heap
        // Slot 0 is unused, so the array is full when size + 1 equals its length; it grows one
        // slot at a time, e.g. from length 1 to 2 on the first offer.
        if (size+1 == b.size) {
            b = b.copyOf(b.size+1)
            heap = b
        }
        b[++size] = o
        var index = size

        // Heapify
        while (index > 1) {
            // For index 5 the parent is 2; sifting stops at the root or as soon as shouldSwap
            // rejects the pair.
            val parent = (index / 2)
            if (shouldSwap(b, parent, index)) {
                val temp = b[index]
                b[index] = b[parent]
                b[parent] = temp
                index = parent
            } else break
        }
    }

    public override fun containsAll(elements: Collection<Any>): Boolean {
        return elements.all { this.contains(it) }
    }

    public override fun isEmpty(): Boolean {
        return this.size == 0
    }

    public override fun contains(element: Any): Boolean {

        for (i in this) {
            if (i == element) return true
        }
        return false
    }
}
