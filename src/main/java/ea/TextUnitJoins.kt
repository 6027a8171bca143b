@file:Suppress("ClassName")

package ea

/** TextUnit's packing under R8's name (package ea), as the account sections call it. */
object g_2 {
    /** A packed TextUnit: the unit type's bits (4294967296L: sp) with the value's float bits. */
    @JvmStatic fun O(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** Int.sp (the home top bar's chip text size). */
    @JvmStatic fun J(value: Int): Long = O(value.toFloat(), 4294967296L)
}
