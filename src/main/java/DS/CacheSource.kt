package DS

import app.flow3.PremiumState
import kotlinx.coroutines.flow.StateFlow

/**
 * The premium state as the book details page's combine hands it on (ResultCoroutine's second value,
 * BookDetailsLoader.loadBookData reads source.value): the premium repository's state flow.
 */
class CacheSource(val source: StateFlow<PremiumState>)
