package unnamed

import androidx.compose.runtime.Composer
import com.welnorio.activity.FabulyActivity

/**
 * The activity's Compose root (kind 17). The screens come under it with the data layer that the
 * app view model publishes (app.viewmodel.AppViewModel._state); neither is in the build yet.
 */
class ActivityContent(private val activity: FabulyActivity, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
