// kotlin.ranges under R8's names, as continue listening (app/audiobook/ui/BookScreens.showContinueList)
// keeps the books whose progress lies in 1..100: the range (ag.h_2.a0) and its ends (a, b).
@file:Suppress("ClassName")

package ag

object h_2 {
    /**
     * Both ends are included, so a0(1, 100) holds both 1 and 100; a first value above the last
     * gives an empty range.
     */
    @JvmStatic fun a0(first: Int, last: Int): IntRange = IntRange(first, last)
    /** coerceIn (the seek bar's progress, app/ui3/ProgressUpdater). */
    @JvmStatic fun j(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

/**
 * a and b read the range's first and last values.
 */
val IntRange.a: Int get() = first
val IntRange.b: Int get() = last
