// kotlin.text's String.toLongOrNull() under its shrunk name (rp.w_2.b0), called as a static: a
// book id that parses as a number is a LibriVox id (BookId.LibrivoxId takes a Long).
@file:JvmName("HomeJoins")

package rp

object w_2 {
    /**
     * Returns null instead of throwing for empty, non-numeric or out-of-Long-range text.
     */
    @JvmStatic
    fun b0(text: String): Long? = text.toLongOrNull()
}
