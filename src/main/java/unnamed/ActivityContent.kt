/*
 * Composes the activity's root: it reads the app view model's state, resolves dark mode, and draws
 * the app theme around a scene lambda built once with the activity. Invoking the object runs the
 * stored composable body with the caller's composer and changed flags.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.coroutine.BoolSetting
import app.theme.Theme
import app.ui.compose.ComposeSwitchLambda
import app.viewmodel.AppViewModel
import com.welnorio.activity.FabulyActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.StateFlow

/**
 * The activity's Compose root (kind 17): the app's theme (dark as the user's setting asks) over
 * ComposeSwitchLambda's scene 20, which shows the main screen once the data layer and its start
 * tab are there. Scene 20's display and launch times start empty (the activity gives no launch time).
 */
class ActivityContent(private val activity: FabulyActivity, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * This is made once per ActivityContent, so the theme gets the same scene instance on every
     * recomposition; the two new ObjectRefs start with null elements.
     */
    private val scene = ComposeSwitchLambda(activity, Ref.ObjectRef<Any?>(), Ref.ObjectRef<Any?>(), 20)

    /**
     * Dark mode is resolved in order. With no app state yet it is true; otherwise it is the
     * dispatch holder's flow value when that is not null; otherwise it is the stored setting, with
     * true as its default. For example, state present, flow null and setting false give the light
     * theme.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        val state = (activity.viewModel.value as AppViewModel)._state.collectAsState().value
        // The theme follows the dark-mode state (DispatchHolder kind 20), which is null until the
        // settings set it: then the stored setting holds (on by default).
        val darkMode = if (state == null) true else (state.dataLayer.dispatchHolder.target as StateFlow<Boolean?>).collectAsState().value
            ?: state.dataLayer.userRepository.getSetting(BoolSetting.DARK_MODE_ENABLED, true)
        Theme.AppTheme(0, currentComposer, scene as (Composer, Int) -> Unit, darkMode)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
