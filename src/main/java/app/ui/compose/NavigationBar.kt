// The bottom bar's navigation bar as app/navbar/BottomAppBarContent calls it: Material 3's
// navigation bar in the container colour given (a packed colour, the transparent one over the app
// bar's own).
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** [isCentered] is handed on by the bar's content; the bar's items share its width either way. */
@Composable
fun NavigationBar(isCentered: Boolean, containerColor: Long, content: @Composable RowScope.() -> Unit) =
    androidx.compose.material3.NavigationBar(containerColor = Color(containerColor.toULong()), content = content)
