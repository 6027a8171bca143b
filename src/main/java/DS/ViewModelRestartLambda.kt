/*
 * Composes a settings section that takes the settings view model again; kind 2 reruns
 * HelpfulResourcesSection.
 */
package DS

import androidx.compose.runtime.Composer
import app.account.compose.HelpfulResourcesSection

/** Restart lambdas of the settings sections that take the view model; kind 2 restarts HelpfulResourcesSection. */
class ViewModelRestartLambda(@JvmField val viewModel: ChatViewModel, @JvmField val changed: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // Bit 0 is set on the kept changed flags before q1.r_2.G; the flags handed to invoke
            // are not read.
            2 -> HelpfulResourcesSection(viewModel, composer, q1.r_2.G(changed or 1))
        }
    }
}
