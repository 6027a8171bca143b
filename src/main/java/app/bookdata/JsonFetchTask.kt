package app.bookdata

import app.context.AppContexts
import app.diagnostics.StartupTrace
import app.logging.DebugLog
import cymeria.models.BooksMetadata
import cymeria.models.CreatorsMetadata
import cymeria.models.BookStoreConfig
import cymeria.models.FeaturedToday
import cymeria.models.GenresHierarchy
import bookmodels.BookEmbeddings
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url
import io.ktor.http.isSuccess
import kotlinx.coroutines.delay
import kotlinx.io.buffered
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import kotlinx.serialization.serializer
import java.util.concurrent.CancellationException

/**
 * A single coroutine task that fetches a JSON resource from the network,
 * publishes the result to the input's state flow and caches it to disk.
 *
 * @param index     Selects the type the fetched JSON is decoded into.
 * @param params    The [FetchInput] holding the fetch request, the flow that
 *                  receives the result and the flow flagging a failed load.
 * @param context   Shared [FetchContext] providing the cache directory and
 *                  the fetcher for network requests.
 */
class JsonFetchTask(
    private val index: Int,
    private val params: FetchInput,
    private val context: FetchContext,
) {
    /**
     * Executes the fetch-emit-cache cycle for one resource.
     *
     * Flow:
     * 1. Determines the target type via [index] and fetches it with [fetchAndCache].
     * 2. Writes the fetched data (or null) to the result flow.
     * 3. On success ([value] is non-null):
     *    a. Clears the failure flag.
     *    b. Serializes the fetched data to a ByteArray and writes it to disk at
     *       `cacheDirectory/request.relativePath`.
     * 4. On failure ([value] is null):
     *    a. Reports the error for the request.
     *    b. Sets the failure flag.
     */
    suspend fun run() {
        // Select the target type based on the index.
        when (index) {
            0 -> fetchCacheAndEmit<FeaturedToday>()
            1 -> fetchCacheAndEmit<BookEmbeddings>()
            2 -> fetchCacheAndEmit<GenresHierarchy>()
            3 -> fetchCacheAndEmit<CreatorsMetadata>()
            4 -> fetchCacheAndEmit<BookStoreConfig>()
            else -> fetchCacheAndEmit<BooksMetadata>()
        }
    }

    private suspend inline fun <reified T : Any> fetchCacheAndEmit() {
        val value = fetchAndCache<T>()
        // The result flow is written before the cache file, so observers receive the value even if
        // the disk write later fails.
        params.slot.value = value
        DebugLog.debug(context, "Getting: " + value + " from the cloud.")
        if (value != null) {
            // The fetch succeeded, so clear the failure flag.
            params.flag.value = false
            val cacheFolder = context.cacheDirectory
            val fileName: String = params.request.relativePath
            val filepath = Path(cacheFolder.path + "/" + fileName)
            // Missing parent directories are created first because the sink does not create them
            // for a nested relativePath.
            filepath.parent?.let { dir -> if(!SystemFileSystem.exists(dir)) SystemFileSystem.createDirectories(dir) }
            // A serialization or write failure is only logged. The failure flag stays cleared
            // because the fetch itself succeeded.
            try {
                val bytes: ByteArray = ar.a_2.b.b(
                    serializer<T>(),
                    value
                )
                // The sink is closed by use, which flushes the buffered bytes to the file.
                SystemFileSystem.sink(filepath).buffered().use { sink -> sink.write(bytes, 0, bytes.size) }
                DebugLog.debug(cacheFolder, "Successfully wrote file at $fileName, full path: $filepath")
            } catch (e: Exception) {
                DebugLog.error(cacheFolder, "Error writing data class ${T::class} at $fileName, full path: $filepath")
            }
        } else {
            // Report the failed load and raise the failure flag.
            AppContexts.reportError("Error loading: ${params.request}", StartupTrace.CONNECTIVITY)
            params.flag.value = true
        }
    }

    /**
     * Uses the context's fetcher to request the JSON resource at
     * [params.request.url] and decodes a successful response body into [T].
     *
     * Makes up to [FetchConfig.maxAttempts] attempts, waiting
     * [FetchConfig.retryDelay] after each attempt that does not succeed.
     *
     * @param T The type the response body is decoded into.
     * @return The decoded instance of [T], or null if the url is blank or
     *         invalid, a fatal error occurs, or all attempts fail.
     */
    private suspend inline fun <reified T: Any> fetchAndCache(): T? {
        val config = FetchConfig
        val source = params.request.url
        val fetcher = context.fetcher
        // The url is trimmed before parsing, but the warnings and logs still show the untrimmed
        // source.
        val request = if(!source.isBlank()){ try{
                Url(source.trim())
            }
            catch(e: Exception){
                AppContexts.warn("Invalid url: $source", StartupTrace.CONNECTIVITY)
                null
            }
        } else {
            AppContexts.warn("Received blank url for fetch", StartupTrace.CONNECTIVITY)
            null
        } ?: return null
        var response: HttpResponse?
        var numHits = 0
        while(numHits < FetchConfig.maxAttempts){
            try {
                response = fetcher.fetchRequest(request)
                if(response.status.isSuccess()){
                    // A body that cannot be decoded into T throws and is caught below, so it
                    // counts as a failed attempt and is retried.
                    return response.body<T>()
                } else DebugLog.debug(config, "Unsuccessfully fetched json for url: $source.Response: ${response.status}.")
            } catch (e: CancellationException) { throw e }
            catch (_: Exception) {
                AppContexts.warn("Error fetching json for url: $source", StartupTrace.CONNECTIVITY)
            } catch(_: Throwable){
                AppContexts.warn("Fatal error fetching json for url: $source", StartupTrace.CONNECTIVITY)
                return null
            }
            // The delay also runs after the last failed attempt, so giving up takes maxAttempts
            // retry delays in all. For example, 3 attempts with a 2-second delay take at least 6
            // seconds.
            delay(FetchConfig.retryDelay)
            numHits++
        }
        AppContexts.warn("Giving up fetching json for url: $source", StartupTrace.CONNECTIVITY)
        return null
    }
}
