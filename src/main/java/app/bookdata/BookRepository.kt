/*
 * Keeps six cloud-backed data states loaded and fetches per-book files on demand. restartLoaders,
 * run from init, cancels every tracked job and launches three loader jobs for each state plus one
 * watchdog job that may call restartLoaders again. Every job goes through launchJob, which records
 * it in activeJobs under lock so the next restart can cancel it. Per-book JSON and metadata come
 * through BytesFetcher and are kept in maps, each written under its own Mutex; null results are
 * never stored.
 */
package app.bookdata

import app.coroutine.TaggedHolder
import app.coroutine.TimeoutBlock
import bookmodels.BookIdId
import cache.CacheDirectory
import cymeria.models.AdditionalBookMetadata
import cymeria.models.SupplementaryBookMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.DebugLog

class BookRepository(
    private val cacheDirectory: CacheDirectory,
    private val taggedHolder: TaggedHolder,
    private val appScope: CoroutineScope

) {
    val creatorsState = CloudFileState(creatorsMetadata)
    val bookstoreConfigState = CloudFileState(bookstoreConfig)
    val booksMetadataState = CloudFileState(booksMetadata)
    val featuredTodayState = CloudFileState(featuredToday)
    val bookEmbeddingsState = CloudFileState(bookEmbeddings)
    val booksGenresHierarchyState = CloudFileState(booksGenresHierarchy)

    val initialized = MutableStateFlow(false)

    private val activeJobs = mutableSetOf<Job>()
    private val lock = Any()

    /**
     * activeJobs and lock must stay declared above this block, because Kotlin runs initializers
     * and init blocks in textual order and restartLoaders needs both set.
     */
    init {
        restartLoaders()
    }



    /**
     * The book id is both folder and file name, so id "42" gives "${bucketApi}42/42.bin"; unlike
     * the other fetches, no taggedHolder callback is passed.
     */
    suspend fun downloadAnnotatedBook(bookId: BookIdId): ByteArray? {
        DebugLog.log(this, "Downloading annotated book for: $bookId")
        return BytesFetcher.fetchBytes(
            "$bucketApi${bookId.id}/${bookId.id}.bin"
        )
    }

    /**
     * The hit test uses containsKey before the mutex is taken, then reads under it. On a miss, id
     * 7 fetches "$bucketApi${librivoxMetadataPath}7.json", handing the fetch's callback argument
     * to taggedHolder.fetchRequest. A null result is not cached, so it is fetched again on the
     * next call.
     */
    suspend fun fetchBookJson(id: Long) =
        if (bookCache.containsKey(id))
            bookMutex.withLock { bookCache[id]!! }
        else
            BytesFetcher.fetchDeser<AdditionalBookMetadata>(
                "$bucketApi$librivoxMetadataPath$id.json"
            ) {
                taggedHolder.fetchRequest(it)
            }?.also { book ->
                bookMutex.withLock {
                    bookCache[id] = book
                }
            }


    private val bookMutex = Mutex()
    private val bookCache = LinkedHashMap<Long, AdditionalBookMetadata>()

    /**
     * Same cache-then-fetch pattern keyed by the String bookId.id, but here the lookup reads
     * metadataCache without the mutex, which guards only the write.
     */
    suspend fun fetchBookMetadata(bookId: BookIdId) =
        metadataCache[bookId.id]
            ?: BytesFetcher.fetchDeser<SupplementaryBookMetadata>(
                "$bucketApi${bookId.id}/metadata.json"
            ) {
                taggedHolder.fetchRequest(it)
            }?.also { metadata ->
                metadataMutex.withLock {
                    metadataCache[bookId.id] = metadata
                }
            }

    private val metadataMutex = Mutex()
    private val metadataCache = HashMap<String, SupplementaryBookMetadata>()

    private val spareMutex = Mutex()
    private val spareCache = LinkedHashMap<Any, Any>()

    /**
     * The completion handler fires on success, failure or cancellation, so activeJobs holds only
     * unfinished jobs. It is registered after the add, so a job that finished early is still
     * removed.
     */
    fun launchJob(block: suspend CoroutineScope.() -> Unit) {
        appScope.launch(Dispatchers.IO, block = block)
            .also { job ->
                synchronized(lock) {
                    activeJobs.add(job)
                }
                job.invokeOnCompletion {
                    synchronized(lock) {
                        activeJobs.remove(job)
                    }
                }
            }
    }

    /**
     * Cancels and forgets every tracked job, then launches 19 new ones: three per state and the
     * watchdog.
     */
    fun restartLoaders() {
        synchronized(lock) {
            activeJobs.forEach { it.cancel(null) }
            activeJobs.clear()
        }

        creatorsState.run {
            launchJob { fromFile.decodeFromCache(cacheDirectory, creatorsState) }
            launchJob { JsonFetchTask(creatorsState, taggedHolder) }
            launchJob { ParallelLoader(fromFile, fromCloud, creatorsState) }
        }
        bookstoreConfigState.run {
            launchJob { fromFile.decodeFromCache(cacheDirectory, bookstoreConfigState) }
            launchJob { JsonFetchTask(bookstoreConfigState, taggedHolder) }
            launchJob { ParallelLoader(fromFile, fromCloud, bookstoreConfigState) }
        }
        booksMetadataState.run {
            launchJob { fromFile.decodeFromCache(cacheDirectory, booksMetadataState) }
            launchJob { JsonFetchTask(booksMetadataState, taggedHolder) }
            launchJob { ParallelLoader(fromFile, fromCloud, booksMetadataState) }
        }
        featuredTodayState.run {
            launchJob { fromFile.decodeFromCache(cacheDirectory, featuredTodayState) }
            launchJob { JsonFetchTask(featuredTodayState, taggedHolder) }
            launchJob { ParallelLoader(fromFile, fromCloud, featuredTodayState) }
        }
        bookEmbeddingsState.run {
            launchJob { fromFile.decodeFromCache(cacheDirectory, bookEmbeddingsState) }
            launchJob { JsonFetchTask(bookEmbeddingsState, taggedHolder) }
            launchJob { ParallelLoader(fromFile, fromCloud, bookEmbeddingsState) }
        }
        booksGenresHierarchyState.run {
            launchJob { fromFile.decodeFromCache(cacheDirectory, booksGenresHierarchyState) }
            launchJob { JsonFetchTask(booksGenresHierarchyState, taggedHolder) }
            launchJob { ParallelLoader(fromFile, fromCloud, booksGenresHierarchyState) }
        }

        // Restarts all loaders when some state is still missing after the timeout
        launchJob {
            var reset = false
            // reset takes the Boolean that invoke() returns, and the cancel callback can also set
            // it true; onTimeout adds no action.
            reset = TimeoutBlock(appScope) {
                creatorsState.dataFlow.value.inCase { !it.isSomething }
                    .or { bookstoreConfigState.dataFlow.value.inCase { !it.isSomething } }
                    .or { booksMetadataState.dataFlow.value.inCase { !it.isSomething } }
                    .or { featuredTodayState.dataFlow.value.inCase { !it.isSomething } }
                    .or { bookEmbeddingsState.dataFlow.value.inCase { !it.isSomething } }
                    .or { booksGenresHierarchyState.dataFlow.value.inCase { !it.isSomething } }
                    .present { !it }
                    .ifCase(true) { cancel { reset = true } }
            }
                .onTimeout {}
                .invoke()
            // This watchdog is itself in activeJobs, so the restart cancels it, yet the new jobs
            // still start because they are launched in appScope, not as its children.
            if (reset)
                restartLoaders()
        }
    }
}
