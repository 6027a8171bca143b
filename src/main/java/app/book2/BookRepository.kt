/*
 * Turns book IDs into cached data held in MutableStateFlow maps, filled by background collectors
 * that init starts on appScope. Callers put IDs into request flows (bookRequests, fullTextRequest,
 * coverQueue), and each collector uses collectLatest, so a new request cancels work on the
 * previous one. Results are published by copying a map, adding one entry and assigning the copy
 * back. Librivox IDs are built from the source's Librivox book, and plain IDs from fetched
 * metadata or a locally stored download. readyBooks exposes metadata only for IDs that also have
 * full text and processed metadata.
 */
package app.book2

import app.account.BookFileCheck
import app.account.BookStorage
import app.account.PlaybackDependencies
import app.account.UserBookSync
import app.book2.UserBookLists as UserRepository
import app.bookdata.BookRepository as BookSourceRepository
import app.connectivity.ConnectivityObserver
import app.covers.LibrivoxCoverLoader
import app.covers.loadCoverUrl
import app.logging.LogDomain
import app.sources.ConnectivityProvider
import app.sources.LibrivoxClient
import app.billing.reflect.PerfLog
import app.util.DebugLog
import bookmodels.BookId
import bookmodels.BookIdId
import bookmodels.BookIdLibrivoxId
import cymeria.models.AnnotatedSection
import cymeria.models.TimeMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class BookRepository(
    connectivityProvider: ConnectivityProvider,
    val source: BookSourceRepository,
    librivoxClient: LibrivoxClient,
    fileCheck: BookFileCheck,
    val store: UserRepository,
    val settings: PlaybackDependencies,
    storagePath: String,
    appScope: CoroutineScope,
) {
    val libraryBooks = store.libraryBooks
    val downloadedBooks = store.downloadedBooks
    val favoriteBooks = store.favoriteBooks
    val finishedBooks = store.finishedBooks

    val userBookSync = UserBookSync(source, store, fileCheck, appScope)

    val connectivityObserver = ConnectivityObserver(connectivityProvider, appScope)

    val bookStorage = BookStorage(storagePath)

    /**
     * Writers swap in a new HashMap, not mutate in place, because StateFlow compares by equality
     * and a map mutated in place would equal itself and emit nothing.
     */
    val bookFullTexts = MutableStateFlow(HashMap<BookId, BookFullText>())

    val bookMetadata = MutableStateFlow(HashMap<BookId, AdditionalBookMetadata>())

    val bookRequests = MutableStateFlow<List<BookId>>(emptyList())

    val processedMetadata = MutableStateFlow(HashMap<BookId, BookProcessedMetadata>())

    /**
     * Holds only the latest request; setting the same ID again does not emit, because StateFlow
     * skips equal values.
     */
    val fullTextRequest = MutableStateFlow<BookId?>(null)

    val librivoxCoverUrls = MutableStateFlow(HashMap<BookIdLibrivoxId, String>())

    val coverQueue = MutableStateFlow<List<BookIdLibrivoxId>>(emptyList())

    /**
     * Example: full texts for A and B, processed metadata for A, and metadata for A, B and C give
     * readyBooks {A}.
     */
    val readyBooks: StateFlow<Map<BookId, AdditionalBookMetadata>> =
        combine(bookFullTexts, bookMetadata, processedMetadata) { fullTexts, metadata, processed ->
            metadata.filterKeys { it in fullTexts && it in processed }
        }.stateIn(
            CoroutineScope(appScope.coroutineContext + Dispatchers.IO),
            SharingStarted.Eagerly,
            emptyMap()
        )

    val coverLoader = LibrivoxCoverLoader(librivoxClient)

    init {
        DebugLog.debug(this, "Start observing")

        // Request the books that are relevant to the user while connected
        appScope.launch(Dispatchers.IO) {
            // combine emits only after all three flows have emitted once, so nothing is requested
            // before the first connected signal. Later disconnects are filtered out, so they do
            // not stop updates. With current X and recents [A, B] the result is [X, A, B];
            // duplicates are kept.
            combine(
                store.recentBooks,
                connectivityObserver.isConnected.filter { it },
                settings.currentBook
            ) { books, _, current ->
                listOfNotNull(current) + books
            }.collect { bookIds -> bookRequests.value = bookIds }
        }

        appScope.launch(Dispatchers.IO) {
            // Each new list cancels the loop over the previous one and starts again from its first
            // ID; IDs whose lookup returns null are skipped.
            bookRequests.collectLatest { bookIds ->
                bookIds.forEach { bookId ->
                    val metadata = getBookMetadata(bookId) ?: return@forEach
                    bookMetadata.value = HashMap(bookMetadata.value).apply { put(bookId, metadata) }
                }
            }
        }

        appScope.launch(Dispatchers.IO) {
            // Null means no request is pending.
            fullTextRequest.collectLatest { bookId ->
                if (bookId == null) return@collectLatest
                val fullText = fetchFullText(bookId) ?: run {
                    // Clear the failed request so asking for the same book again emits anew
                    fullTextRequest.compareAndSet(bookId, null)
                    return@collectLatest
                }
                bookFullTexts.value = HashMap(bookFullTexts.value).apply { put(bookId, fullText) }
            }
        }

        appScope.launch(Dispatchers.IO) {
            // Cover lookups that return null are skipped, and each new queue list restarts the
            // loop from its first entry.
            coverQueue.collectLatest { bookIds ->
                bookIds.forEach { bookId ->
                    val url = coverLoader.loadCoverUrl(bookId.id) ?: return@forEach
                    librivoxCoverUrls.value = HashMap(librivoxCoverUrls.value).apply { put(bookId, url) }
                }
            }
        }
    }

    /**
     * For Librivox IDs, each section becomes a placeholder text with markers at 0.0, 1.0 and its
     * duration; for example, 600 s gives markers 0.0, 1.0 and 600.0 with indices 0, 1 and 2. Plain
     * IDs are loaded from local storage after a download if needed.
     */
    suspend fun fetchFullText(bookId: BookId): BookFullText? {
        when (bookId) {
            is BookIdLibrivoxId -> {
                val book = source.getLibrivoxBook(bookId.id) ?: return null
                // Librivox sections have no text, only placeholder markers spanning the section
                val sections = book.sections.map { section ->
                    AnnotatedSection(
                        section.title,
                        "No text available.",
                        listOf(
                            TimeMarker(0.0, 0),
                            TimeMarker(1.0, 1),
                            TimeMarker(section.duration_seconds.toDouble(), 2)
                        )
                    )
                }
                // URLs are listed in section order, so urls[i] belongs to sections[i].
                val urls = book.sections.map { it.url }
                return BookFullText(sections, urls)
            }
            is BookIdId -> {
                // The Boolean result is not checked; whether the book can be read is decided by
                // the load below, which yields null when nothing usable is stored.
                downloadBook(bookId)
                val book = withContext(Dispatchers.IO) { bookStorage.load(bookId.id) } ?: return null
                return BookFullText(book.sections, emptyList())
            }
        }
    }

    /**
     * Librivox IDs and plain IDs read different source calls; either returns null when the source
     * has nothing.
     */
    suspend fun getBookMetadata(id: BookId): AdditionalBookMetadata? {
        return when (id) {
            is BookIdLibrivoxId -> {
                val book = source.getLibrivoxBook(id.id) ?: return null
                // Librivox books carry only their description here, and every count is zero.
                AdditionalBookMetadata(book.description, "", emptyList(), 0, 0, 0, 0, 0)
            }
            is BookIdId -> {
                val metadata = source.fetchMetadata(id) ?: return null
                AdditionalBookMetadata(
                    metadata.summary,
                    metadata.triggerWarning,
                    metadata.reviews,
                    metadata.numberOfOneStar,
                    metadata.numberOfTwoStars,
                    metadata.numberOfThreeStars,
                    metadata.numberOfFourStars,
                    metadata.numberOfFiveStars
                )
            }
        }
    }

    /**
     * Returns true at once when the file exists. Otherwise it clears anything left under that ID,
     * then downloads and saves. Any exception along the way is logged and becomes false.
     */
    suspend fun downloadBook(id: BookIdId): Boolean {
        try {
            val exists = withContext(Dispatchers.IO) { bookStorage.exists(id.id) }
            if (exists) {
                return true
            }
            DebugLog.debug(this, "Needed to download book again locally")
            withContext(Dispatchers.IO) { bookStorage.delete(id.id) }
            val bytes = source.downloadBook(id)
            withContext(Dispatchers.IO) { bookStorage.save(bytes, id.id) }
            return true
        } catch (e: Exception) {
            DebugLog.error(this, "Downloading book: $id")
            return false
        }
    }

    /**
     * Returns the book data null if not found.
     */
    suspend fun requestFullText(bookId: BookId): BookFullText? {
        // Already cached text is returned at once, though a fetch is still queued. If the fetch
        // fails, no entry appears, so the call returns null only after the full 240000 ms (four
        // minutes).
        PerfLog.log("Requesting book full text for: $bookId", LogDomain.BOOK_DOMAIN)

        // Request the full book async
        enqueueFullTextRequest(bookId)

        // Wait for the requested book, or null after four minutes
        return withTimeoutOrNull(240000L) {
            bookFullTexts.first { it.containsKey(bookId) }[bookId]
        }
    }

    /**
     * Appends even when the ID is already present, and the new list makes the metadata collector
     * start over from its first entry.
     */
    fun enqueueBookRequest(bookId: BookId) {
        val requests = bookRequests.value.toMutableList()
        requests.add(bookId)
        bookRequests.value = requests
    }

    /**
     * Replacing the value cancels any fetch still running for an earlier ID.
     */
    fun enqueueFullTextRequest(bookId: BookId) {
        DebugLog.debug(this, "Requesting full text for book: $bookId")
        fullTextRequest.value = bookId
    }

    /**
     * Appends to coverQueue, so the cover collector restarts and looks up earlier entries in the
     * list again.
     */
    fun announceFullTextRequest(bookId: BookIdLibrivoxId) {
        PerfLog.log("Requesting Librivox cover url for: $bookId", LogDomain.LIBRIVOX_BOOK_COVER)

        val overloadedRequests = coverQueue.value.toMutableList()
        overloadedRequests.add(bookId)
        coverQueue.value = overloadedRequests
    }
}
