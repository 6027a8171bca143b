@file:Suppress("ClassName")

package app.graphics

import androidx.compose.ui.graphics.Color

/** Color(argb) under R8's name, as a packed colour (the account status section's "Switch to Premium"). */
object f0_2 {
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
}
