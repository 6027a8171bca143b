@file:Suppress("UNCHECKED_CAST")

package rows

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ui.SettingsItems

/** The settings rows under the name that ComposeContentLambda kinds 18 and 19 call them by. */
object SettingsRows {
    /** A link row: ContactFieldsKt.PainterRow, with the arguments and flags of ui.SettingsItems.NavigationItem. */
    @JvmStatic fun linkRow(text: String, painter: Painter, painterDescription: String, painterTint: Long, textColor: Long, endIconPainter: Painter,
        endIconDescription: String, iconTint: Color, onClick: () -> Any?, composer: Composer, changed: Int) =
        SettingsItems.NavigationItem(text, painter, painterDescription, painterTint, textColor, endIconPainter, endIconDescription,
            iconTint.value.toLong(), onClick, composer, changed)
}
