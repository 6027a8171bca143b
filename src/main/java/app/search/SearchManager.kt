/*
 * Three separate roles share this class, and the constructor picks which one an instance has. The
 * first builds a Media3 MediaController for a library session, tracks download state and rebuilds
 * the controller when it disconnects. The second creates a per-process tree of crash-report
 * directories under the app's files directory. The third ranks a book list by embedding
 * similarity, fuzzy matching and substring matching. Methods cast the untyped fields to the type
 * their own constructor stored, so each method may only be called on an instance built by the
 * matching constructor.
 */
package app.search

import android.content.ComponentName
import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.coroutines2.ScoredItem
import applog.AppLogger
import com.welnorio.android.FDownloadService
import com.welnorio.android.FMediaLibraryService
import app.measurement.Logger
import com.google.firebase.crashlytics.internal.ProcessDetailsProvider
import com.google.firebase.crashlytics.internal.common.CommonUtils
import data.BookRepository
import embedding.EmbeddingProvider
import fuzzy.FuzzyMatcher
import java.io.File
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.logDebug
import logging.logWarning
import matching.MatchScorer
import matching.TextProcessor
import org.jetbrains.kotlinx.multik.api.linalg.dot
import org.jetbrains.kotlinx.multik.api.mk
import org.jetbrains.kotlinx.multik.api.ndarray
import org.jetbrains.kotlinx.multik.ndarray.data.D2
import org.jetbrains.kotlinx.multik.ndarray.data.NDArray
import org.jetbrains.kotlinx.multik.ndarray.operations.mapIndexed
import org.jetbrains.kotlinx.multik.ndarray.operations.toList
import ranking.refineMatches
import search.BookSearchResult

@Suppress("UNCHECKED_CAST")
class SearchManager {
    // Each constructor gives these fields its own meaning: crash file store,
    // media player controller, or book search.
    val context: Any?
    val scope: Any?
    var cache: Any? = null
    var sessions: Any? = null
    var reports: Any? = null
    var priorityReports: Any? = null
    var nativeReports: Any? = null

    companion object {
        /**
         * Lowercases the text, then strips spaces and periods; for example "J. R. Tolkien" becomes
         * "j.r.tolkien" and then "jrtolkien".
         */
        fun normalize(s: String): String {
            return s.lowercase().replace(" ", "").replace(".", "")
        }
    }

    constructor(context:Context, appScope:CoroutineScope)
    {
        this.context = context
        this.scope = appScope
        // Completed once the asynchronous build finishes, so getConnectedPlayer suspends on it
        // until a controller exists.
        this.cache = CompletableDeferred<MediaController?>()
        this.sessions = SessionToken(context, ComponentName(context, FMediaLibraryService::class.java))
        this.reports = HashMap<String, Download>()
        // Keeps only the latest Download for each request id, because each state change overwrites
        // the earlier entry.
        FDownloadService.getDownloadManager(context).addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(
                downloadManager: DownloadManager,
                download: Download,
                finalException: Exception?,
            ) {
                (reports as HashMap<String, Download>)[download.request.id] = download
            }
        })
        // buildAsync returns a future, and await suspends this coroutine until it resolves without
        // blocking the caller of the constructor.
        appScope.launch {
            val controller = MediaController.Builder(
                    this@SearchManager.context as Context,
                    sessions as SessionToken,
                )
                .buildAsync()
                .await()
            (cache as CompletableDeferred<MediaController?>).complete(controller)
        }
        // Serializes getConnectedPlayer so that only one reconnect can run at a time.
        this.priorityReports = Mutex()
        // Listeners kept here are attached again to every controller built by a reconnect.
        nativeReports = ArrayList<Player.Listener>()
    }

    constructor(context:Context) {
        // In this role the context field holds the process name and the scope field holds the
        // files directory, which deleteOldFileSystem resolves against.
        this.context = ProcessDetailsProvider.getCurrentProcessDetails(context).processName
        val filesDir = context.getFilesDir()
        scope = filesDir
        val processName = this.context as String
        // A process name of 40 characters or fewer keeps letters, digits and dots and turns every
        // other character into "_": "com.example.app:remote" becomes
        // ".crashlytics.v3/com.example.app_remote". A longer name is replaced by its SHA-1 hash.
        // An empty name uses one fixed directory.
        val rootName =
            if (processName.isNotEmpty())
                ".crashlytics.v3" + File.separator +
                    (if (processName.length > 40) CommonUtils.sha1(processName)
                    else processName.replace(Regex("[^a-zA-Z0-9.]"), "_"))
            else
                ".com.google.firebase.crashlytics.files.v1"
        val root = File(filesDir, rootName)
        // Each level is created before its children, so every subdirectory sits under an existing
        // root.
        ensureDirectory(root)
        this.cache = root
        val sessionsDir = File(root, "open-sessions")
        ensureDirectory(sessionsDir)
        this.sessions = sessionsDir
        val reportsDir = File(root, "reports")
        ensureDirectory(reportsDir)
        this.reports = reportsDir
        val priorityReportsDir = File(root, "priority-reports")
        ensureDirectory(priorityReportsDir)
        this.priorityReports = priorityReportsDir
        val nativeReportsDir = File(root, "native-reports")
        ensureDirectory(nativeReportsDir)
        this.nativeReports = nativeReportsDir
    }

    /**
     * Both result lists start empty, so searchAndMerge finds nothing until the sessions list is
     * replaced with books. searchWithEmbedding returns nothing until the reports field holds an
     * embedding matrix.
     */
    constructor(repository: BookRepository, embeddingProvider: EmbeddingProvider) {
        this.context = repository
        this.scope = embeddingProvider
        this.cache = FuzzyMatcher(16)
        this.sessions = emptyList<BookSearchResult>()
        this.priorityReports = emptyList<BookSearchResult>()
    }

    /**
     * A missing directory is a no-op, and the log line is written only when the delete succeeds.
     */
    fun deleteOldFileSystem(directoryName:String) {
        val oldFileSystem:File = File(scope as File, directoryName)
        if (oldFileSystem.exists()) {
            if (deleteRecursively(oldFileSystem)) {
                Logger.getLogger().d(
                    "Deleted previous Crashlytics file system: "
                            + oldFileSystem.path,
                )
            }
        }
    }

    fun ensureDirectory(dir:File) {
        // Locks on the class object, so instances on different threads cannot race on the same
        // path.
        synchronized(SearchManager::class.java) {
            if (dir.exists()) {
                if (dir.isDirectory()) {
                    return
                }

                Logger
                    .getLogger()
                    .d(
                        ("Unexpected non-directory file: "
                                + dir
                                + "; deleting file and creating new directory."),
                    )
                // A plain file at this path would make mkdirs fail, so it is removed first.
                dir.delete()
            }

            // Failure is only logged, not thrown, so later writes into this directory can still
            // fail.
            if (!dir.mkdirs()) {
                Logger
                    .getLogger()
                    .e("Could not create Crashlytics-specific directory: " + dir, null)
            }
        }
    }

    /**
     * Deletes depth-first because File.delete fails on a non-empty directory. The result reports
     * only the top file, and a child that stays behind makes that delete fail. listFiles returns
     * null for a regular file, which ends the recursion.
     */
    fun deleteRecursively(file:File):Boolean {
        val files = file.listFiles()
        if (files != null) {
            for (subFile in files) {
                deleteRecursively(subFile)
            }
        }

        return file.delete()
    }

    suspend fun searchWithEmbedding(query:String):List<BookSearchResult> {
        logDebug("Computing query embedding")
        // Any exception from the embedder is turned into null, which leads to an empty result
        // below.
        val queryEmbedding: List<Double>? = try {
            (scope as EmbeddingProvider).embedder.computeQueryEmbedding(query)
        } catch (e: Exception) {
            logWarning("Error computing query embedding: " + e.message)
            null
        }
        if (queryEmbedding == null) {
            logWarning("Query embedding is not available")
            return emptyList()
        }
        logDebug("Query embedding *IS* available")
        val embeddings = reports as NDArray<Double, D2>?
        if (embeddings == null) {
            AppLogger.log("SearchHelper", "Novelio book embeddings are not available")
            return emptyList()
        }
        // Multiplying the book matrix (one row per book) by the query vector gives one score per
        // row. Row i must describe sessions[i], and the column count must equal the query
        // embedding length.
        val queryVector = mk.ndarray(queryEmbedding)
        // Books whose title or author contains the query are pushed to the top.
        val scores = (embeddings dot queryVector).mapIndexed { i, score ->
            val book = (sessions as List<BookSearchResult>)[i]
            // The checks ignore case under Locale.ROOT. A title match is tested first, so a book
            // matching both title and author is boosted once: a score of 0.3 becomes 300 and
            // outranks an unmatched 0.9.
            if (book.title.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))) {
                score * 1000.0
            } else if (book.author.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))) {
                score * 1000.0
            } else {
                score
            }
        }
        // sortedByDescending is stable, so books with equal scores keep their list order.
        return scores.toList()
            .mapIndexed { i, score -> Pair((sessions as List<BookSearchResult>)[i], score) }
            .sortedByDescending { it.second }
            .map { it.first }
    }

    /**
     * Returns null when no controller could be obtained; otherwise it returns the position in
     * milliseconds.
     */
    suspend fun getPlaybackPosition():Long? {
        val controller = getConnectedPlayer()
        if (controller ==null) {
            AppLogger.log("AndroidMediaPlayerController","Tried to get position from null player")
            return null
        }
        return controller.currentPosition
    }

    suspend fun getConnectedPlayer():MediaController? {
        (priorityReports as Mutex).withLock {
            // A null controller is returned as null at once, with no rebuild attempted.
            val controller = (cache as CompletableDeferred<MediaController?>).await() ?: return null
            if (!controller.isConnected) {
                // Start a fresh connection and re-attach the registered listeners to it.
                cache = CompletableDeferred<MediaController?>()
                (scope as CoroutineScope).launch {
                    val newController = MediaController.Builder(
                            this@SearchManager.context as Context,
                            sessions as SessionToken,
                        )
                        .buildAsync()
                        .await()
                    (cache as CompletableDeferred<MediaController?>).complete(newController)
                }
                // The old controller is released, and listeners are added to the new one, on the
                // main thread.
                withContext(Dispatchers.Main) { controller.release() }
                // This waits while still holding the mutex, so other callers block until the
                // reconnect finishes.
                val reconnected = (cache as CompletableDeferred<MediaController?>).await()
                for (listener in nativeReports as ArrayList<Player.Listener>) {
                    withContext(Dispatchers.Main) { reconnected?.addListener(listener) }
                }
                return reconnected
            }
            return controller
        }
    }

    /**
     * The folder is resolved under the open-sessions directory and created if absent; the result
     * of mkdirs is not checked.
     */
    fun getFileInDirectory(directoryName:String, fileName:String?):File {
        val directory = File(this.sessions as File, directoryName)
        directory.mkdirs()
        return File(directory, fileName)
    }

    fun <T> toList(array:Array<T>?):List<T> {
        // A null array gives an empty list; otherwise the list is a view backed by the array.
        return if (array ==null) Collections.emptyList<T>() else array.asList()
    }

    fun filterByQuery(query:String, library:List<BookSearchResult>):List<ScoredItem<BookSearchResult>> {
        // An empty query returns nothing. Every substring hit, ignoring case, gets the same fixed
        // score.
        if (query.isEmpty()) return emptyList()
        return (library
            .filter { it.title.contains(query, true) }
            .map {
                ScoredItem(
                    100,
                    1,
                    it,
                    it.title,
                )
            } +
            library
            .filter {
                it.author.contains(query, true)
            }
            .map {
                ScoredItem(100, 1, it, it.author)
            })
            .distinctBy { it.value.bookId }
    }

    suspend fun fuzzySearch(
        query: String,
        library: List<BookSearchResult>
    ): List<ScoredItem<BookSearchResult>> {
        val matcher = cache as FuzzyMatcher
        val processor = TextProcessor()
        val byTitle = matcher.extract(
            query, library, { book: BookSearchResult -> processor.process(book.title) }, MatchScorer(0), 100,
        )
        val byAuthor = matcher.extract(
            query, library, { book: BookSearchResult -> processor.process(book.author) }, MatchScorer(0), 100,
        )
        // Title results come first, so a book found by both passes keeps its title score even when
        // its author score is higher.
        val merged = (byTitle + byAuthor).distinctBy { it.value.bookId }
        // The list is sorted in descending order by ScoredItem's own ordering.
        return refineMatches(merged, 100).sortedDescending()
    }

    suspend fun searchAndMerge(
        query: String
    ): Pair<List<ScoredItem<BookSearchResult>>, List<ScoredItem<BookSearchResult>>> {
        // Both searches run over the book list stored in the sessions field.
        val fuzzy = fuzzySearch(query, sessions as List<BookSearchResult>)
        val keyword = filterByQuery(query, sessions as List<BookSearchResult>)

        // Keyword hits come first, so for a duplicate bookId the fixed keyword score wins over the
        // fuzzy one.
        val merged = (keyword + fuzzy)
            .distinctBy { it.value.bookId }
            .sortedDescending()

        // The keyword-only list is also returned, so callers can tell exact substring hits from
        // fuzzy ones.
        return Pair(merged, keyword)
    }
}
