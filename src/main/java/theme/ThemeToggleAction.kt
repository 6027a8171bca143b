/*
 * Flips the reader between dark and light when the toolbar's theme button is tapped, setting the
 * opposite of the dark flag captured when the action was built.
 */
package theme

import app.coroutine.BoolSetting
import app.reader.ReaderViewModel
import app.reader.setBoolean
import kotlinx.coroutines.flow.update

/**
 * The reader toolbar's theme button (ToolbarContent kind 3 builds kind 1 with the view model and the
 * dark mode it shows): kind 1 switches the reader to the other mode and keeps it as the user's setting.
 */
class ThemeToggleAction(private val viewModel: ReaderViewModel, private val darkTheme: Boolean, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                // The stored preference is written first, then the screen state. Both take the
                // negated captured flag rather than reading the current one, so an action built
                // with true sets false on every tap.
                viewModel.dataLayer.preferences.setBoolean(BoolSetting.DARK_MODE_ENABLED, !darkTheme)
                // update applies copy atomically to the flow's current value, keeping every other
                // field of the state.
                viewModel.uiState.update { it.copy(isDarkModeEnabled = !darkTheme) }
            }
        }
    }
}
