// The speed sheet's row alignment (app/components/SheetContent) under R8's name.
@file:Suppress("FunctionName")

package q0

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A vertical alignment element: the content at [alignment] within the height given. */
fun n0_2(alignment: Alignment.Vertical): Modifier = Modifier.wrapContentHeight(alignment)
