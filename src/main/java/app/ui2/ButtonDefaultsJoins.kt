// Joins the renamed Material 3 button defaults (app.ui2.f0_2) to the served material3 1.5.0.
@file:Suppress("ClassName")

package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.ui.unit.Dp

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
object f0_2 {
    /** ButtonDefaults.MinHeight. */
    val i: Dp = ButtonDefaults.MinHeight

    /** ButtonDefaults.contentPaddingFor: the content padding of a button of that height. */
    fun c(buttonHeight: Dp): PaddingValues = ButtonDefaults.contentPaddingFor(buttonHeight)
}
