// Modifier.clip under its R8 name (i2.h_2.c), as the home top bar calls it.
@file:Suppress("ClassName")

package i2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object h_2 {
    @JvmStatic fun c(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
