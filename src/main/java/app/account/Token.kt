// Exists nowhere: written from its callers, AsyncSuspendLambda kind 0 (it collects its source's
// store's updates into ActionHandler kind 17) and ActionHandler kind 17 (it keys the creators file's
// creators by id into creatorsById).
package app.account

import cymeria.models.CreatorMetadata
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The creators of the creators file that [source] loads, by id (empty until the file is loaded). */
class Token(val source: Any) {
    /**
     * Starts as an empty map. Readers see each replacement map as a whole; the flow is exposed
     * read-only, so setting it requires the MutableStateFlow it was built as.
     */
    val creatorsById: StateFlow<Map<String, CreatorMetadata>> = MutableStateFlow(emptyMap())
}
