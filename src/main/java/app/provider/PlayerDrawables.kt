// AppResources under the R8 name that the play button reads it by (app.provider.d_2.b(), the play
// icon): b is AppResources.getPlayIcon.
package app.provider

import org.jetbrains.compose.resources.DrawableResource

object d_2 {
    /**
     * Reads the play icon from AppResources on every call; nothing is kept here.
     */
    @JvmStatic fun b(): DrawableResource = AppResources.getPlayIcon()
}
