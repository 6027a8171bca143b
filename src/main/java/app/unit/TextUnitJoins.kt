/*
 * Turns sp values and value-and-unit pairs into TextUnit's packed Long, reaching TextUnit's
 * internal constructors by suppressing the visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.unit

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

/** TextUnit's values as the packed longs that the Text join takes. */
object TextUnits {
    fun sp(value: Int): Long = value.sp.packedValue

    /** A TextUnit of [value] in the unit of [type], the unit's packed bits (4294967296 is Sp). */
    fun textUnitOf(value: Float, type: Long): Long = TextUnit(value, TextUnitType(type)).packedValue
}
