// kotlin.ranges' classes under R8's names (package en), as the reader's screen reads a page's range.
@file:JvmName("RangeJoins")
@file:Suppress("ClassName", "FunctionName")

package en

/** IntRange(first, last) (the third argument, the step, is 1). */
fun g_2(first: Int, last: Int, step: Int): IntRange = first..last

/** The first and the last value of a range. */
val IntProgression.a: Int get() = first
/**
 * last is inclusive: g_2(3, 7, 1) gives a of 3 and b of 7, while g_2(5, 4, 1) is empty, with b
 * below a.
 */
val IntProgression.b: Int get() = last
