/*
 * Tracks each book's download progress as a 0-100 percentage and publishes snapshots of it to
 * observers. On construction it sets every locally stored book found in the preferences store to
 * 100. After that, updateProgress, resetProgress and markComplete write into the private map and
 * launch coroutines on appScope that copy it into needsUpdate. The map holds the current values.
 * needsUpdate only ever receives immutable copies of it or single-book merges.
 */
package app.account

import app.books.BookRepository
import app.downloads.DownloadRepository
import app.local.UserLocalDataSource
import app.logging.Logger
import app.settings.SettingsRepository
import app.util.DebugLog
import bookmodels.BookId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BookProgressTracker(
    private val bookRepository: BookRepository,
    private val downloadRepository: DownloadRepository,
    private val userLocalDataSource: UserLocalDataSource,
    private val settingsRepository: SettingsRepository,
    private val appScope: CoroutineScope
) {

    /**
     * Keyed by book id string. updateProgress reads and writes it under synchronized on this map.
     */
    private val progressByBook = HashMap<String, DownloadProgress>()

    @Suppress("MemberVisibilityCanBePrivate")
    val needsUpdate = MutableStateFlow(HashMap<String, DownloadProgress>().toMap())

    init {
        // Locally stored books are kept under keys of the form LOCAL-----<id>-----...
        val localBooks = HashMap<String, Boolean>()
        val preferences = userLocalDataSource.preferences
        for (key in preferences.sharedPreferences.all.keys) {
            if (key.startsWith("LOCAL-----")) {
                // For example "LOCAL-----abc-----x" splits into three parts and yields id "abc".
                // Any other part count is logged and skipped.
                val parts = key.split("-----")
                val id = if (parts.size == 3) parts[1] else null
                if (id == null) {
                    Logger.warn("UserLocalDataSource", "VERY BAD, WRONG KEY FORMAT: it")
                    continue
                }
                localBooks[id] = preferences.getBoolean(key, false)
            }
        }
        // Every id found gets 100, whatever boolean is stored under its key.
        for (entry in localBooks.entries) {
            DebugLog.log(this, "(2) Setting book progress to 100 for " + entry.key)
            progressByBook[entry.key] = DownloadProgress(100)
        }
        // Publishing is asynchronous, so needsUpdate stays empty until this coroutine runs.
        appScope.launch(Dispatchers.IO) {
            needsUpdate.value = progressByBook.toMap()
        }
    }

    fun updateProgress(
        bookId: String, downloadStatus: HashMap<Int, Boolean>
    ) {
        // downloadStatus must not be empty, because zero chapters makes the integer division below
        // throw ArithmeticException.
        val chapterCount = downloadStatus.size
        // count the number of true values in the map
        val completeCount = downloadStatus.filter { it.value }.size

        // calculate the percentage of chapters that are complete
        val percentageComplete = completeCount * 100 / chapterCount

        // Integer division truncates, so 2 of 3 chapters complete gives 200 / 3 = 66.
        val progress = DownloadProgress(percentageComplete)
        DebugLog.log(this, "Setting book progress to $progress for $bookId")
        synchronized(progressByBook) { progressByBook[bookId] = progress }

        // Two launches on different dispatchers run in no fixed order, so each reads the map under
        // its lock when it runs and publishes the newest values.
        appScope.launch(Dispatchers.Main) {
            needsUpdate.value = synchronized(progressByBook) { progressByBook.toMap() }
        }
        appScope.launch(Dispatchers.IO) {
            // Merges only this book's entry into the current flow value, and falls back to the
            // computed progress if the map no longer holds the id.
            needsUpdate.update { it + (bookId to (synchronized(progressByBook) { progressByBook[bookId] } ?: progress)) }
        }
    }

    fun resetProgress(bookId: BookId) {
        val progress = DownloadProgress(0)
        DebugLog.log(this, "Setting book progress to 0 for $bookId")
        // Keyed by the id string, so it overwrites whatever updateProgress or markComplete stored
        // for the same book.
        progressByBook[bookId.id] = progress
        appScope.launch(Dispatchers.IO) {
            needsUpdate.value = progressByBook.toMap()
        }
        appScope.launch(Dispatchers.IO) {
            // Merges only if the entry is still present when the coroutine runs.
            progressByBook[bookId.id]?.let { current -> needsUpdate.update { it + (bookId.id to current) } }
        }
    }

    fun markComplete(bookId: BookId) {
        // Stored as 100, on the same 0-100 scale as the other progress values.
        val progress = DownloadProgress(100)
        DebugLog.log(this, "Setting book progress to 100 for $bookId")
        // Sets the entry, then publishes it in the same two ways as resetProgress.
        progressByBook[bookId.id] = progress
        appScope.launch(Dispatchers.IO) {
            needsUpdate.value = progressByBook.toMap()
        }
        appScope.launch(Dispatchers.IO) {
            progressByBook[bookId.id]?.let { current -> needsUpdate.update { it + (bookId.id to current) } }
        }
    }
}
