/*
 * invoke chooses by kind. Kind 13 calls navigateToHome on second and returns its result. Every
 * other kind builds a new SearchManager from first and second on each call.
 */
package compose.trace

import android.content.Context
import app.navigation.AppNavigator
import app.search.SearchManager
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 29: makes the app's media controller (app.search.SearchManager) on the app scope when the
 * data layer (app.fetch.ReaderViewModel) is built; the start-up code names it ScopedProvider.
 * Kind 13 (app/navigation2/NavRouteContent, over the data layer and the navigator): the paywall's
 * skip or success, which leaves for Home (the source shows no more of it).
 */
class DelegatingTask(private val first: Any?, private val second: Any?, @JvmField val kind: Int) : () -> Any? {
    /**
     * The casts depend on kind: for kind 13, second must be an AppNavigator; otherwise first must
     * be a Context and second a CoroutineScope, or the cast throws.
     */
    override fun invoke(): Any? =
        if (kind == 13) (second as AppNavigator).navigateToHome() else SearchManager(first as Context, second as CoroutineScope)
}

/**
 * An alias, so ScopedProvider and DelegatingTask are the same class.
 */
typealias ScopedProvider = DelegatingTask
