// The settings screen's drawables and the reader's top-bar icon, as the Compose resources'
// generated accessors give them (the generator is not in this build): m1.p0_2 kind 3 reads them as
// resources.Drawables. Those that app/provider/AppResources holds are its holders; the others are
// lazy DrawableResources over their files in the app's composeResources folder (placeholder art).
@file:OptIn(InternalResourceApi::class)

package resources

import app.provider.AppResources
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Holds two kinds of member: Lazy values from drawable(), which build their DrawableResource on
 * first read, and values taken straight from AppResources.
 */
object Drawables {
    /**
     * Typed Lazy<DrawableResource>, not DrawableResource: it is assigned with =, not by, so
     * readers take .value.
     */
    val signInIcon = drawable("sign_in_icon")
    /**
     * This is AppResources' own value, of whatever type AppResources gives it.
     */
    val chevronRight = AppResources.indexedResource24
    val accountIcon = drawable("account_icon")
    val lightModeIcon = AppResources.sunIconOutlined
    val darkModeIcon = AppResources.moonIconOutlined
    /** The reader's top-bar button (app/dictionary/ui/WordDetailScreen): placeholder art, one solid shape, beside the button's word. */
    val mainSheetIcon = drawable("main_sheet_icon")

    /**
     * Builds the id drawable:<name> and a path in the generated drawable folder: sign_in_icon
     * reads drawable/sign_in_icon.xml. Each lazy block runs once, on its property's first read.
     */
    private fun drawable(name: String) = lazy {
        DrawableResource("drawable:$name", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/$name.xml"))
    }
}
