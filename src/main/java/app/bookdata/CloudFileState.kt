/*
 * Holds one catalogue file's load state and the helpers that fill it. The cache read sets
 * cacheFolder, which releases JsonFetchTask. The fetch then writes through slot and flag, and
 * ParallelLoader resolves fromFile and fromCloud into dataFlow. index picks the decoded type by
 * matching the file's relative path.
 */
package app.bookdata

import app.coroutine.TaggedHolder
import cache.CacheDirectory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The load state of one catalogue file: the copy decoded from the local .bin cache, the copy
 * fetched from the bucket, and the resolved value (the cloud copy once there, else the file's).
 */
class CloudFileState(val cloudPath: CloudPath) {
    val fromFile = MutableStateFlow<Any?>(null)
    val fromCloud = MutableStateFlow<Any?>(null)
    /**
     * ParallelLoader never writes null here, so once a copy has arrived it is not cleared by a
     * later empty resolution.
     */
    val dataFlow = MutableStateFlow<Any?>(null)
    val errorLoading = MutableStateFlow(false)

    /** The cache folder, known once the cache read of this state has started. */
    val cacheFolder = MutableStateFlow<CacheDirectory?>(null)

    /** What a fetch task reads: the remote URL and the cache file's relative path. */
    val request: FetchRequest get() = FetchRequest(cloudPath.cloudUrl, cloudPath.localRelativeFilePath)

    /** The flow a fetch publishes its result to. */
    val slot: MutableStateFlow<Any?> get() = fromCloud

    /** Raised while the last fetch failed. */
    val flag: MutableStateFlow<Boolean> get() = errorLoading

    /** Which catalogue type the file decodes to, in JsonFetchTask's order. */
    val index: Int
        get() = when (cloudPath.localRelativeFilePath) {
            // Matched by relative path, not URL; any path outside these five falls to 5.
            featuredToday.localRelativeFilePath -> 0
            bookEmbeddings.localRelativeFilePath -> 1
            booksGenresHierarchy.localRelativeFilePath -> 2
            creatorsMetadata.localRelativeFilePath -> 3
            bookstoreConfig.localRelativeFilePath -> 4
            else -> 5
        }

    override fun toString(): String = "CloudFileState(cloudPath=$cloudPath)"
}

typealias FetchInput = CloudFileState

data class FetchRequest(val url: String, val relativePath: String)

/** Where fetch tasks cache files and how they reach the network. */
class FetchContext(val cacheDirectory: CacheDirectory, private val network: TaggedHolder? = null) {
    /**
     * Throws when the context was built without a network holder, as the cache read's context is.
     */
    val fetcher: TaggedHolder get() = network!!
    val lock = Any()
    val activeJobs = mutableSetOf<kotlinx.coroutines.Job>()
}

/** Retry settings of the JSON fetches and the loaders' restart timeout. */
object FetchConfig {
    /**
     * Three attempts with 2000 ms between them. A fetch that never succeeds waits about 6 s before
     * fetchDeser gives up, since the delay also follows the last attempt.
     */
    @JvmField var maxAttempts: Int = 3
    @JvmField var retryDelay: Long = 2_000L
    @JvmField var loaderTimeout: Long = 30_000L
}

val Any?.isSomething: Boolean get() = this != null

/** Fetches the file's JSON, publishes it and caches it as .bin. */
suspend fun JsonFetchTask(state: CloudFileState, fetcher: TaggedHolder) {
    // Suspends until the cache read has set the folder, so a fetch never starts before
    // decodeFromCache. A cache read of this state must start first, or this keeps waiting.
    val cacheDirectory = state.cacheFolder.filterNotNull().first()
    JsonFetchTask(state.index, state, FetchContext(cacheDirectory, fetcher)).run()
}

/** Resolves the state from the file and cloud copies as they come: the cloud copy wins. */
suspend fun CoroutineScope.ParallelLoader(
    fromFile: MutableStateFlow<Any?>,
    fromCloud: MutableStateFlow<Any?>,
    state: CloudFileState,
) {
    // The cloud copy wins whenever both exist. A null resolution, with neither copy present yet,
    // is ignored, so dataFlow keeps its last value.
    loadInParallel(fromFile, fromCloud, state, { file, cloud -> cloud ?: file }) { resolved ->
        if (resolved != null) dataFlow.value = resolved
    }.invoke(this)
}

/** Checks on a value, for the loaders' watcher. */
inline fun <T> T.inCase(predicate: (T) -> Boolean): Boolean = predicate(this)

inline fun Boolean.or(other: () -> Boolean): Boolean = this || other()

/**
 * The watcher's last step: [allPresent] turns "some state is missing" into "all are present", and
 * the answer is whether that is not so, i.e. whether the loaders must be restarted.
 */
inline fun Boolean.present(allPresent: (Boolean) -> Boolean): Boolean = !allPresent(this)

inline fun Boolean.ifCase(expected: Boolean, action: () -> Unit) {
    if (this == expected) action()
}
