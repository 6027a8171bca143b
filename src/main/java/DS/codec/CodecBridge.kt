// The packed home view model's (app.ui.SessionViewModel3) bridge call into package DS.codec,
// which exists nowhere: written from its call.
package DS.codec

import app.flow3.PremiumState
import app.ui.SessionViewModel3

/**
 * Forwards a premium state to the home view model's premium write, for callers that reach the view
 * model through this object.
 */
object CodecBridge {
    /** Applies the premium state through the view model's premium write. */
    @JvmStatic
    fun handleItemState(model: SessionViewModel3, item: PremiumState) {
        model.`_̍`(item)
    }
}
