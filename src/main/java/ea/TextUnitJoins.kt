/*
 * Packs and unpacks Compose text sizes as Long values: the unit type in the high 32 bits and the
 * value's raw float bits in the low 32.
 */
@file:Suppress("ClassName")

package ea

/** TextUnit's packing under R8's name (package ea), as the account sections call it. */
object g_2 {
    /** A packed TextUnit: the unit type's bits (4294967296L: sp) with the value's float bits. */
    @JvmStatic fun O(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** Int.sp, packed (the reader's font size and line height). */
    @JvmStatic fun J(value: Int): Long = O(value.toFloat(), 4294967296L)

    /** A packed TextUnit back (0: unspecified; unit type 1 sp, 2 em). */
    @JvmStatic fun unpack(packed: Long): androidx.compose.ui.unit.TextUnit = when (packed ushr 32) {
        // J(16) packs 1 shl 32 with 0x41800000. Here the high bits are 1 and the low bits read
        // back as 16f, so the result is 16.sp.
        1L -> androidx.compose.ui.unit.TextUnit(Float.fromBits(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Sp)
        2L -> androidx.compose.ui.unit.TextUnit(Float.fromBits(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Em)
        else -> androidx.compose.ui.unit.TextUnit.Unspecified
    }
}
