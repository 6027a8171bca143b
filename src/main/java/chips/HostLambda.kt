// The speed chip's restart (app/components/PlayerSettingsKt.chipButton), found nowhere.
package chips

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.chipButton

/** Kind 3: chipButton's restart. */
class HostLambda(
    private val modifier: Modifier, private val text: String, private val onClick: () -> Unit, private val enabled: Boolean,
    private val changedFlags: Int, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * composer must be a Composer, or the cast throws.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Runs chipButton again with the captured arguments and the given composer. It passes
        // changedFlags with its lowest bit set through q1.r_2.G.
        chipButton(modifier, text, onClick, enabled, composer as Composer, q1.r_2.G(changedFlags or 1))
        return Unit
    }
}
