/*
 * Runs the loader for this state's catalogue type, chosen by its index, on the cached copy,
 * writing the result into this flow.
 */
package app.bookdata

import cache.CacheDirectory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Decodes the cached .bin copy of the state's file into this flow. */
suspend fun MutableStateFlow<Any?>.decodeFromCache(cacheDirectory: CacheDirectory, state: CloudFileState) {
    // Set before loading starts, so a JsonFetchTask waiting for the cache folder can go on as soon
    // as the read begins.
    state.cacheFolder.value = cacheDirectory
    val context = FetchContext(cacheDirectory)
    // Any index above 4 decodes as books metadata, matching the else case of CloudFileState.index.
    val job: suspend CoroutineScope.() -> Unit = when (state.index) {
        0 -> loadDataClass<cymeria.models.FeaturedToday>(typed(), context, state)
        1 -> loadDataClass<bookmodels.BookEmbeddings>(typed(), context, state)
        2 -> loadDataClass<cymeria.models.GenresHierarchy>(typed(), context, state)
        3 -> loadDataClass<cymeria.models.CreatorsMetadata>(typed(), context, state)
        4 -> loadDataClass<cymeria.models.BookStoreConfig>(typed(), context, state)
        else -> loadDataClass<cymeria.models.BooksMetadata>(typed(), context, state)
    }
    kotlinx.coroutines.coroutineScope { job() }
}

@Suppress("UNCHECKED_CAST")
private fun <T> MutableStateFlow<Any?>.typed(): MutableStateFlow<T?> = this as MutableStateFlow<T?>

