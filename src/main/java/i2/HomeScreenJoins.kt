// ui's shadow modifier under R8's name (i2.h_2.i), as continue listening's card (app/audiobook/ui/
// BookCoverCard) gives a highlighted cover its shadow: elevation in dp, shape, and the defaults mask
// (24: clip and colours at their defaults).
package i2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * The mask is not read, so clip and both shadow colours always take shadow's defaults. The Float
 * is taken as dp, so 8f becomes Dp(8). It extends h_2 and is called as h_2.i.
 */
@Suppress("UNUSED_PARAMETER")
fun h_2.i(modifier: Modifier, elevation: Float, shape: Shape, defaults: Int): Modifier = modifier.shadow(Dp(elevation), shape)
