/*
 * Checks that DarkModeApplier pushes the dark-mode flag both to AppCompat's default night mode and
 * to UiModeManager's application night mode. The applier is launched twice in the runBlocking
 * scope, first on and then off. Each launch is joined before its assertions, so the apply has
 * finished, and the second pass shows that the setting can be switched back as well as set.
 */
package app.coroutines2

import android.app.UiModeManager
import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class DarkModeApplierTest {

    @Test
    fun darkModeSettingReachesAppCompatAndTheSystem() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val uiModeManager = context.getSystemService(UiModeManager::class.java)
        // Launched as the app launches it: a compiled suspend lambda through launch (vp.f0_2.z).
        vp.f0_2.z(this, null, DarkModeApplier(true, context, null), 1).join()
        // AppCompatDelegate's default night mode is process-wide, so the static getter is read
        // rather than an activity's mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Robolectric's UiModeManager shadow records the value last given as the application night
        // mode.
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiModeManager).applicationNightMode)
        // With false, both places must move back to their NO modes.
        vp.f0_2.z(this, null, DarkModeApplier(false, context, null), 1).join()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(UiModeManager.MODE_NIGHT_NO, shadowOf(uiModeManager).applicationNightMode)
    }
}
