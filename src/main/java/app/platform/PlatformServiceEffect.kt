package app.platform

import android.app.Activity
import android.view.View
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.luminance
import androidx.core.view.WindowCompat

/**
 * The paywall's effect on the platform's window: its status-bar icons read on the paywall's
 * background (dark icons on a light background).
 */
class PlatformServiceEffect(val view: View) {
    @Composable
    fun Apply() {
        val light = MaterialTheme.colorScheme.background.luminance() > 0.5f
        SideEffect {
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = light
        }
    }
}
