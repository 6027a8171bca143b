// The app's own colour-space constants, written from their caller (color.cam16.ViewingConditions).
@file:JvmName("ColorSpaceJoins")

package colors

object ColorSpaces {
    /** The D65 white point in XYZ, scaled so that Y is 100. */
    @JvmField val WHITE_POINT: DoubleArray = doubleArrayOf(95.047, 100.0, 108.883)
}
