package app.network

import android.util.Log
import androidx.compose.runtime.Composable
import app.fetch.NotificationPermissionInit
import app.fetch.ReaderViewModel
import app.navigation.Tab
import home.MainScreen

/** The app's log helper, as the reviews screens call it: an info line under a tag; the main screen's composables, as app/screen calls them. */
object AppHelpers {
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    /** The main screen (home/MainScreen.content), as its restart (app/screen/PlayerContent kind 1) calls it. */
    @JvmStatic @Composable
    fun DataLayerContent(dataLayer: ReaderViewModel, permissionInit: NotificationPermissionInit?, startTab: Tab, route: String) =
        MainScreen.content(dataLayer, permissionInit, startTab, route)

    /** The main screen's scaffold and navigation host (home/MainScreen.host), as app/screen/PlayerContent calls it. */
    @JvmStatic @Composable
    fun PremiumHost(dataLayer: ReaderViewModel, permissionInit: NotificationPermissionInit?, startTab: Tab, route: String) =
        MainScreen.host(dataLayer, permissionInit, startTab, route)
}
