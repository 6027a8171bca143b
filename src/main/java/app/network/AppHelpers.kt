/*
 * Lets screens in other packages reach the main screen's composables and a few UI helpers through
 * one object. Most members delegate unchanged: logInfo to android.util.Log, textUnitOf to
 * TextUnits, DataLayerContent to MainScreen.content and PremiumHost to MainScreen.host.
 * ClickableIcon is the only member that builds UI itself.
 */
package app.network

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.fetch.NotificationPermissionInit
import app.fetch.ReaderViewModel
import app.navigation.Tab
import app.unit.TextUnits
import home.MainScreen

/** The app's log helper, as the reviews screens call it: an info line under a tag; the main screen's composables, as app/screen calls them. */
object AppHelpers {
    fun logInfo(tag: String, message: String) {
        // This writes at INFO priority, so logcat filters set above INFO hide these lines.
        Log.i(tag, message)
    }

    /** A packed TextUnit (app.unit.TextUnits.textUnitOf), as the user's avatar (app/ui4/UserIconContent) calls it. */
    @JvmStatic
    fun textUnitOf(value: Float, type: Long): Long = TextUnits.textUnitOf(value, type)

    /** The main screen (home/MainScreen.content), as its restart (app/screen/PlayerContent kind 1) calls it. */
    @JvmStatic @Composable
    fun DataLayerContent(dataLayer: ReaderViewModel, permissionInit: NotificationPermissionInit?, startTab: Tab, route: String) =
        MainScreen.content(dataLayer, permissionInit, startTab, route)

    /** The main screen's scaffold and navigation host (home/MainScreen.host), as app/screen/PlayerContent calls it. */
    @JvmStatic @Composable
    fun PremiumHost(dataLayer: ReaderViewModel, permissionInit: NotificationPermissionInit?, startTab: Tab, route: String) =
        MainScreen.host(dataLayer, permissionInit, startTab, route)

    /**
     * The mini player's control while its book loads (app/player/ControlsLambda): a loading wheel
     * of [color], its stroke [strokeWidth] dp, in a button that takes [onClick].
     */
    @JvmStatic @Composable
    fun ClickableIcon(color: Long, strokeWidth: Float, onClick: () -> Unit, contentDescription: androidx.compose.runtime.State<*>?) =
        androidx.compose.material3.IconButton(onClick) {
            // The wheel is fixed at 24 dp. color is a Compose Color's packed value as a Long,
            // turned back into a Color through toULong, so it must come from Color.value rather
            // than an ARGB int. The wheel spins with no progress value.
            androidx.compose.material3.CircularProgressIndicator(
                androidx.compose.ui.Modifier.size(24.dp), androidx.compose.ui.graphics.Color(color.toULong()), strokeWidth.dp,
            )
        }
}
