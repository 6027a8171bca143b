package ordering

/**
 * The order of BinaryHeap (a min-heap of Comparable items, 1-based): true when the item at [i]
 * ranks after the item at [j], so the two must change places to keep the smaller one on top.
 */
@Suppress("UNCHECKED_CAST")
fun shouldSwap(heap: Array<Any?>, i: Int, j: Int): Boolean =
    (heap[i] as Comparable<Any?>).compareTo(heap[j]) > 0
