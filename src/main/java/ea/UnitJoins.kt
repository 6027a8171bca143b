// ui-unit's sp under R8's name (package ea).
@file:JvmName("UnitJoins")
@file:Suppress("ClassName")

package ea

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object g_2 {
    /** Int.sp. */
    @JvmStatic fun J(value: Int): TextUnit = value.sp
}
