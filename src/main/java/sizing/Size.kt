/*
 * Width-and-height pair; ORIGINAL uses OriginalSize for both dimensions.
 */
package sizing

data class Size(
    val width: Dimension,
    val height: Dimension,
) {
    companion object {
        @JvmField
        val ORIGINAL = Size(OriginalSize, OriginalSize)
    }
}
