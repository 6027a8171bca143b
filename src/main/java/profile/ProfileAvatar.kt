/*
 * Draws the account's avatar as a 48 dp circle that takes the click and centres the user icon
 * content inside it. That content is built from the font size, the name and the visible flag, then
 * composed inside the box with the current composer.
 */
@file:Suppress("UNCHECKED_CAST")

package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui4.UserIconContent

/**
 * The signed-in user's avatar in the account status section (AccountStatusSection calls show with
 * its click, whether the name is shown, the user's name and, at their defaults, the size and the
 * name's font size): a circle that takes the click, its content the first commit's
 * app/ui4/UserIconContent (the name's initials, or the user icon when there is no name to show).
 */
object ProfileAvatar {
    /**
     * Worked example: defaults = 32 sets bit 5, so 0L goes to the icon content, while defaults = 0
     * passes fontSize through unchanged.
     */
    @JvmStatic fun show(modifier: Modifier?, onClick: () -> Unit, visible: Boolean, name: String, size: Float, fontSize: Long, composer: Composer,
        changed: Int, defaults: Int) {
        // A default font size (defaults bit 5) is unspecified: the text takes its style's.
        val content = UserIconContent(if (defaults and 32 != 0) 0L else fontSize, name, visible)
        // clip comes before clickable, so the click's ripple is drawn only inside the circle.
        val body: @Composable () -> Unit = {
            Box(Modifier.size(48.dp).clip(CircleShape).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
                // The content runs in its compiled form with the box's composer and changed flags
                // 0.
                content.invoke(currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
