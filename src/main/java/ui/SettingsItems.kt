// The settings column's rows (m1.p0_2 kind 3) under the names it calls them by: the rows of
// app/ui/contact/ContactFieldsKt.kt, whose arguments and flags they have. A colour given as 0L is
// the row's default.
@file:Suppress("UNCHECKED_CAST")

package ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.ui.contact.IconRow
import app.ui.contact.PainterRow
import app.ui.contact.o

object SettingsItems {
    /** A row with a leading icon, its label and a trailing icon (ContactFieldsKt.PainterRow). */
    @JvmStatic
    fun NavigationItem(text: String, painter: Painter, painterDescription: String, painterTint: Long, textColor: Long, endIconPainter: Painter,
        endIconDescription: String, iconTint: Long, onClick: () -> Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            if (painterTint == 0L && textColor == 0L) {
                PainterRow(text, painter, painterDescription, endIconPainter = endIconPainter, endIconDescription = endIconDescription,
                    iconTint = Color(iconTint.toULong()), onClick = { onClick() })
            } else {
                PainterRow(text, painter, painterDescription, rowColor(painterTint), rowColor(textColor), endIconPainter,
                    endIconDescription, Color(iconTint.toULong())) { onClick() }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A row with a leading icon and its label (ContactFieldsKt.IconRow). */
    @JvmStatic
    fun ActionItem(text: String, painter: Painter, painterDescription: String, painterTint: Long, textColor: Long, onClick: () -> Any?,
        composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            if (painterTint == 0L && textColor == 0L) {
                IconRow(text, painter, painterDescription, onClick = { onClick() })
            } else {
                IconRow(text, painter, painterDescription, rowColor(painterTint), rowColor(textColor)) { onClick() }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A colour given as 0L is the rows' default (ContactFieldsKt's `colorScheme.o`). */
    @Composable
    private fun rowColor(color: Long) = if (color == 0L) MaterialTheme.colorScheme.o else Color(color.toULong())
}
