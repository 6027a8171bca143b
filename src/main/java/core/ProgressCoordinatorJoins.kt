// What app/data/BookViewModel kind 1 (the data layer's progress coordinator) runs: the user
// database's opening over the LibriVox database's owner, and the load that its construction starts.
package core

import app.coroutine.DatabaseInitializer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * An alias, so LibraryRepository and LibrivoxDbInitializer are one type.
 */
typealias LibraryRepository = app.coroutine.LibrivoxDbInitializer

/** Kind 1: the user database and its driver, opened over [owner]. */
class LibraryFetch(
    private val owner: LibraryRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Each call builds a fresh DatabaseInitializer over owner and returns whatever openDatabase
     * gives.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = DatabaseInitializer(owner).openDatabase()
}

/** Kind 0: the coordinator's load, started on the app's scope when it is built. */
class LoaderStartup(
    private val model: app.data.BookViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until model.ensureLoaded returns; the scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope) = model.ensureLoaded()
}
