// The settings screen's drawables, as the Compose resources' generated accessors give them (the
// generator is not in this build): m1.p0_2 kind 3 reads them as resources.Drawables, the settings
// rows (app/components/ComposeContentLambda kinds 18 and 19) as AppResources, each a lazy
// DrawableResource over its file in the app's composeResources folder, at the paths that
// app/provider's factories give (placeholder art).
@file:OptIn(InternalResourceApi::class)

package resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

object Drawables {
    val signInIcon = drawable("sign_in_icon")
    val chevronRight = drawable("chevron_right")
    val accountIcon = drawable("account_icon")
    val lightModeIcon = drawable("sun_icon_outlined")
    val darkModeIcon = drawable("moon_icon_outlined")
    val starIcon = drawable("star_icon")
    val wrenchScrewdriverIcon = drawable("wrench_screwdriver_icon")
    val chatBubbleIcon = drawable("chat_bubble_bottom_center_text_icon")
    val clipboardDocumentCheckIcon = drawable("clipboard_document_check_icon")
    val shieldCheckIcon = drawable("shield_check_icon")
    val instagramIcon = drawable("instagram_icon")
    val userIcon = drawable("user_icon")
    private val arrowUpRight = drawable("arrow_up_right_icon")

    fun arrowUpRightIcon(): DrawableResource = arrowUpRight.value

    private fun drawable(name: String) = lazy {
        DrawableResource("drawable:$name", setOf(ResourceItem(emptySet(), "composeResources/com.welnorio.generated.resources/drawable/$name.xml", -1, -1)))
    }
}
