// The app's own CAM16 constants, written from their caller (ViewingConditions).
package color.cam16

object CamMatrices {
    /** XYZ to the CAM16 cone (RGB) space. */
    @JvmField val XYZ_TO_CAM_RGB: Array<DoubleArray> = arrayOf(
        doubleArrayOf(0.401288, 0.650173, -0.051461),
        doubleArrayOf(-0.250268, 1.204414, 0.045854),
        doubleArrayOf(-0.002079, 0.048952, 0.953127),
    )
}
