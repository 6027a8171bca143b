package compose.trace

import android.content.Context
import app.search.SearchManager
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 29: makes the app's media controller (app.search.SearchManager) on the app scope when the
 * data layer (app.fetch.ReaderViewModel) is built; the start-up code names it ScopedProvider.
 */
class DelegatingTask(private val context: Context, private val scope: CoroutineScope, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = SearchManager(context, scope)
}

typealias ScopedProvider = DelegatingTask
