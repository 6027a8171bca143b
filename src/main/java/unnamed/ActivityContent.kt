package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.viewmodel.AppViewModel
import com.welnorio.activity.FabulyActivity
import com.welnorio.application.FabulyApplication
import home.MainScreen
import logging.Logger

/**
 * The activity's Compose root (kind 17): collects the activity's deep link and the app view
 * model's state, and shows the main screen over the data layer once its start tab is known.
 */
class ActivityContent(private val activity: FabulyActivity, private val kind: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        val route = (activity.application as FabulyApplication).services.value.linkResolver.link.collectAsState().value
        val state = (activity.viewModel.value as AppViewModel)._state.collectAsState().value
        if (state != null) {
            val startTab = state.dataLayer.startTab.collectAsState().value
            if (startTab != null) {
                Logger.log("Starting tab is: $startTab.")
                MainScreen.content(state.dataLayer, startTab, route)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
