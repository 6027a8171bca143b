@file:Suppress("UNCHECKED_CAST")

package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import app.provider.AppResources
import org.jetbrains.compose.resources.DrawableResource

/**
 * The signed-in user's avatar in the account status section (AccountStatusSection calls show with
 * its click, whether it is shown and the user's name): the user icon in a circle, which takes the
 * click; the name or icon content of app/ui4/UserIconContent stays out (README).
 */
object ProfileAvatar {
    @JvmStatic fun show(modifier: Modifier?, onClick: () -> Unit, visible: Boolean, name: String, size: Float, color: Long, composer: Composer,
        changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = {
            if (visible) {
                Box(Modifier.size(48.dp).clip(CircleShape).clickable(onClick = onClick)) {
                    Icon(painterResource(AppResources.userIcon.value as DrawableResource), "$name Avatar")
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
