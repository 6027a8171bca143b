// The packed home view model's (app.ui.SessionViewModel3) bridge call into package
// DS.engine.model, which exists nowhere: written from its call.
package DS.engine.model

import app.fetch.ReaderViewModel
import app.ui.SessionViewModel3

/**
 * Returns the home view model's container, typed as ReaderViewModel, for callers that reach it
 * through this object.
 */
object ModelBridge {
    /** The data layer the view model was built over. */
    @JvmStatic
    fun modelOf(model: SessionViewModel3): ReaderViewModel = model.container
}
