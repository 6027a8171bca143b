package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.coroutine.BoolSetting
import app.coroutine.TaggedHolder
import app.coroutines2.AndroidHelper
import app.fetch.NotificationPermissionInit
import app.theme.Theme
import app.viewmodel.AppViewModel
import com.welnorio.activity.FabulyActivity
import com.welnorio.application.FabulyApplication
import home.MainScreen
import kotlinx.coroutines.flow.StateFlow
import logging.Logger

/**
 * The activity's Compose root (kind 17): collects the activity's deep link and the app view
 * model's state; once the data layer is there it builds the notification permission request, once
 * per activity, and shows the main screen over the data layer once its start tab is known, in the
 * app's theme (dark as the user's setting asks).
 */
class ActivityContent(private val activity: FabulyActivity, private val kind: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        val route = (activity.application as FabulyApplication).services.value.linkResolver.link.collectAsState().value
        val state = (activity.viewModel.value as AppViewModel)._state.collectAsState().value
        if (state != null) {
            // Over the activity's requester (its `controller`, which registered the request) and
            // the activity's helper (scene 20's ActivityCallback kind 0), which shares texts.
            val permissionInit = remember(activity) {
                NotificationPermissionInit(activity, TaggedHolder(activity.controller, 2), AndroidHelper(activity, 0), state.dataLayer)
            }
            val startTab = state.dataLayer.startTab.collectAsState().value
            if (startTab != null) {
                Logger.log("Starting tab is: $startTab.")
                // The theme follows the dark-mode state (DispatchHolder kind 20), which is null
                // until the settings set it: then the stored setting holds (on by default).
                val darkMode = (state.dataLayer.dispatchHolder.target as StateFlow<Boolean?>).collectAsState().value
                    ?: state.dataLayer.userRepository.getSetting(BoolSetting.DARK_MODE_ENABLED, true)
                val main: @Composable () -> Unit = { MainScreen.content(state.dataLayer, permissionInit, startTab, route) }
                Theme.AppTheme(0, currentComposer, main as (Composer, Int) -> Unit, darkMode)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
